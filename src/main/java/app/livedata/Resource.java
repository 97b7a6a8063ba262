/*
 * Mutable holder for a load result: a status, optional data, an optional Integer code and a
 * message, changed in place by the set methods. A new instance starts with status 1 and all other
 * fields null.
 */
package app.livedata;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Resource<T> {

    public static final ResourceCompanion Companion = new ResourceCompanion(null);

    // 1 = running, 2 = success, 3 = error
    public int status = 1;

    public T data;

    public Integer code;

    public String message;

    public static final class ResourceCompanion {

        public ResourceCompanion() {
        }

        public ResourceCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public Resource() {

    }

    public final int getStatus() {
        return this.status;
    }


    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void update(int status, T data, Integer code, String message) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    /**
     * Data is always replaced, even by null, while a null code or message keeps the previous
     * value. Example: after message "loading", setSuccess(x, null, null) gives status 2, data x
     * and message "loading".
     */
    public final void setSuccess(T data, Integer code, String message) {
        this.update(
                2
                , data
                , code == null ? this.code : code
                , message == null ? this.message : message
        );
    }

    public final void setRunning(T data, Integer code, String message) {
        this.update(
                1
                , data == null ? this.data : data
                , code == null ? this.code : code
                , message == null ? this.message : message
        );
    }

    /**
     * Unlike the other setters, the message is always replaced, so null clears it; null data or
     * code keep their old values.
     */
    public final void setError(String message, T data, Integer code) {
        this.update(
                3
                , data == null ? this.data : data
                , code == null ? this.code : code
                , message
        );
    }

}
