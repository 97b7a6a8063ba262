/*
 * Keeps one process-wide map from each listener's key to the listener. Registering a second
 * listener with the same key replaces the first, and unRegister removes whatever listener
 * currently holds that key.
 */
package app.media.compress;

import java.util.HashMap;

public final class ListenerRegistry {

    public static final RegistryTag EMPTY_TAG = new RegistryTag() {};

    public static final HashMap<String, KeyedListener> LISTENERS = new HashMap();

    public interface KeyedListener {

        String getKey();
    }

    public static void register(KeyedListener listener) {
        if (listener != null) {
            LISTENERS.put(listener.getKey(), listener);
        }
    }

    public static void unRegister(KeyedListener listener) {
        if (listener != null) {
            LISTENERS.remove(listener.getKey());
        }
    }
}
