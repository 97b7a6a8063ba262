/*
 * Process-wide registry of group download listeners in a concurrent map, so several threads can
 * add and remove entries without extra locking.
 */
package app.download.aria.group;

import com.arialyy.aria.core.download.DownloadGroupTaskListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listeners of group download tasks, keyed by group task id.
 */
public final class DownloadGroupTaskHolder {
    public static final DownloadGroupTaskHolder INSTANCE = new DownloadGroupTaskHolder();

    private final Map<Long, DownloadGroupTaskListener> listeners = new ConcurrentHashMap<>();

    private DownloadGroupTaskHolder() {
    }

    /**
     * Returns the live map, so callers change it directly.
     */
    public final Map<Long, DownloadGroupTaskListener> getListeners() {
        return listeners;
    }
}
