/*
 * Static, process-wide map from upload task id to its listener. getListeners returns the live
 * concurrent map, so callers add and remove entries directly.
 */
package app.upload.aria;

import com.arialyy.aria.core.upload.UploadTaskListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listeners of upload tasks, keyed by task id.
 */
public final class UploadTaskHolder {
    private static final Map<Long, UploadTaskListener> listeners = new ConcurrentHashMap<>();

    private UploadTaskHolder() {
    }

    public static Map<Long, UploadTaskListener> getListeners() {
        return listeners;
    }
}
