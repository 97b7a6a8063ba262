/*
 * Process-wide registry of single download listeners in a concurrent map, shared by all callers
 * through INSTANCE.
 */
package app.download.aria.task;

import com.arialyy.aria.core.download.DownloadTaskListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listeners of single download tasks, keyed by task id.
 */
public final class DownloadTaskHolder {
    public static final DownloadTaskHolder INSTANCE = new DownloadTaskHolder();

    private final Map<Long, DownloadTaskListener> listeners = new ConcurrentHashMap<>();

    private DownloadTaskHolder() {
    }

    /**
     * Hands out the live map, not a copy.
     */
    public final Map<Long, DownloadTaskListener> getListeners() {
        return listeners;
    }
}
