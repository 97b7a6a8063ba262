/*
 * Extension helpers that read Resource values from LiveData and update them from any thread. Each
 * post function takes the current Resource, or a new one when the LiveData is empty. It changes
 * that instance through Resource's set methods and sends the same instance back with
 * setValueSafely. The WithDefaults variants first null out the arguments flagged in a bit mask,
 * then call the matching post function.
 */
package app.livedata;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class ResourceExtensionsKt {
    public static final boolean isMainThread() {
        // False on any thread without a Looper, since myLooper then returns null.
        return (Boolean)(Looper.getMainLooper() == Looper.myLooper());
    }

    public static final <T> Resource<T> valueOrEmpty(
            final LiveData<Resource<T>> $this$valueOrEmpty) {
        Resource<T> it = $this$valueOrEmpty.getValue();
        if (it == null) {
            // The empty Resource is not stored here; only the post functions send it to the
            // LiveData.
            it = new Resource<>();
        }

        return it;
    }

    public static final <T> T getData(final LiveData<Resource<T>> $this$data) {
        Resource<T> resource = $this$data.getValue();
        return resource == null ? null : resource.getData();
    }

    public static final <T> Integer getStatus(final LiveData<Resource<T>> $this$status) {
        Resource<T> resource = $this$status.getValue();
        // Null when the LiveData has no value, so isRunning reports false for an empty LiveData
        // even though valueOrEmpty would give status 1.
        return resource == null ? null : resource.getStatus();
    }

    public static final <T> boolean isRunning(
            final LiveData<Resource<T>> $this$isRunning) {
        Integer status = getStatus($this$isRunning);
        return status != null && status == 1;
    }

    public static final <T> boolean isSuccess(
            final LiveData<Resource<T>> $this$isSuccess) {
        final Integer status = getStatus($this$isSuccess);
        return status != null && status == 2;
    }

    public static final <T> void setValueSafely(
            final MutableLiveData<T> $this$setValueSafely
            , T nv
    ) {
        // On the main thread setValue delivers at once; elsewhere postValue defers to the main
        // thread, and LiveData keeps only the latest pending posted value.
        if ((Boolean)ResourceExtensionsKt.isMainThread()) {
            $this$setValueSafely.setValue(nv);
        } else {
            $this$setValueSafely.postValue(nv);
        }
    }

    // default-argument form: set bits of mask mark omitted arguments
    public static void postSuccessWithDefaults(MutableLiveData $this$postSuccessWithDefaults
            , Object newValue
            , Integer newCode
            , String newMessage
            , final int mask
            , final Object o) {
        // Bit 1 is never checked, so newValue is always passed through. Example: mask 6 sends
        // (value, null, null), which keeps the stored code and message.
        if ((mask & 2) != 0) {
            newCode = null;
        }

        if ((mask & 4) != 0) {
            newMessage = null;
        }

        ResourceExtensionsKt.postSuccess($this$postSuccessWithDefaults, newValue, newCode, newMessage);
    }

    public static final <T> void postSuccess(
            final MutableLiveData<Resource<T>> $this$postSuccess
            , final T newValue
            , final Integer newCode
            , final String newMessage
    ) {
        // The stored instance is changed before dispatch, so getValue shows the new fields at
        // once, even when the dispatch itself is posted.
        Resource<T> source = ResourceExtensionsKt.valueOrEmpty($this$postSuccess);
        source.setSuccess(
                newValue
                , newCode
                , newMessage
        );
        ResourceExtensionsKt.setValueSafely($this$postSuccess, source);
    }

    // default-argument form: set bits of mask mark omitted arguments
    public static void postErrorWithDefaults(MutableLiveData $this$postErrorWithDefaults
            , String newMessage
            , Object newValue
            , Integer newCode
            , final int mask
            , final Object o) {
        // Bit 2 clears newValue and bit 4 clears newCode; newMessage is always used, so a null
        // message clears the stored one.
        if ((mask & 2) != 0) {
            newValue = null;
        }

        if ((mask & 4) != 0) {
            newCode = null;
        }

        ResourceExtensionsKt.postError($this$postErrorWithDefaults, newMessage, newValue, newCode);
    }

    public static final <T> void postError(
            MutableLiveData<Resource<T>> $this$postError
            , String newMessage
            , final T newValue
            , final Integer newCode
    ) {
        Resource<T> source = ResourceExtensionsKt.valueOrEmpty($this$postError);
        source.setError(
                newMessage
                , newValue
                , newCode
        );
        ResourceExtensionsKt.setValueSafely($this$postError, source);
    }

    // default-argument form: set bits of mask mark omitted arguments
    public static void postRunningWithDefaults(MutableLiveData $this$postRunningWithDefaults
            , Object newValue
            , Integer newCode
            , String newMessage
            , final int mask
            , final Object o) {
        // All three payload arguments can be defaulted here. Example: mask 7 keeps the stored
        // data, code and message and only sets status 1.
        if ((mask & 1) != 0) {
            newValue = null;
        }

        if ((mask & 2) != 0) {
            newCode = null;
        }

        if ((mask & 4) != 0) {
            newMessage = null;
        }

        ResourceExtensionsKt.postRunning($this$postRunningWithDefaults, newValue, newCode, newMessage);
    }

    public static final <T> void postRunning(
            MutableLiveData<Resource<T>> $this$postRunning
            , final T newValue
            , final Integer newCode
            , final String newMessage
    ) {
        Resource<T> source = ResourceExtensionsKt.valueOrEmpty($this$postRunning);
        source.setRunning(newValue, newCode, newMessage);
        ResourceExtensionsKt.setValueSafely($this$postRunning, source);
    }
}
