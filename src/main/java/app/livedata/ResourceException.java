/*
 * A message-only Throwable; it extends Throwable directly, so catch (Exception) misses it.
 */
package app.livedata;

public class ResourceException
        extends Throwable {

    public ResourceException(String msg) {
        super(msg);
    }
}
