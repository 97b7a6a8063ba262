/*
 * Describes a download observer that is also an ILifecycleObserver, together with the types it
 * works with. DownloadTask holds one download's fixed request fields and its mutable progress
 * fields. DownloadListener is the callback shape for reporting single-task changes and batch
 * additions or removals. LifecycleDelegate has static forwarders that pass each lifecycle event,
 * with or without an owner, to ILifecycleObserver.DefaultImpls. COMPANION points at the single
 * Companion instance.
 */
package app.download;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.calvitec.mvvm.base.helper.ILifecycleObserver;

import java.util.List;

public interface DownloadLifecycleObserver extends ILifecycleObserver {
    /**
     * Interface fields are implicitly public static final, so COMPANION is always the same object
     * as Companion.INSTANCE.
     */
    Companion COMPANION = Companion.INSTANCE;

    /**
     * One callback handles a single-task update, and the list-based callbacks deliver added or
     * removed tasks as a batch.
     */
    interface DownloadListener {
        void onTaskChanged(DownloadTask task);

        void onTasksAdded(List<DownloadTask> tasks);

        void onTasksRemoved(List<DownloadTask> tasks);
    }

    /**
     * The constructor fixes the seven request fields, which are final. downloadId, the two sizes
     * and status are public and mutable, and change through the setters or by direct writes.
     */
    class DownloadTask {

        public final Uri uri;

        public final CharSequence title;

        public final String mimeType;

        public final boolean savePublic;

        public final String dirType;

        public final String subPath;

        public final String description;

        public long downloadId;

        /**
         * The constructor does not set either size, so both start at 0; until totalSize is set, a
         * caller computing downloadedSize over totalSize must check for zero first.
         */
        public long totalSize;

        public long downloadedSize;

        public int status;

        public DownloadTask(
            Uri uri,
            CharSequence title,
            String mineType,
            boolean savePublic,
            String dirType,
            String subPath,
            String description
        ) {
            this.uri = uri;
            this.title = title;
            // The parameter is spelled mineType but is stored in the mimeType field.
            this.mimeType = mineType;
            this.savePublic = savePublic;
            this.dirType = dirType;
            this.subPath = subPath;
            this.description = description;
            // -1 until a download has been assigned
            downloadId = -1L;
            // Every new task starts with status 1 and keeps it until setStatus or a direct write
            // changes it.
            status = 1;
        }

        /**
         * The setters assign without checks, so negative values or a downloadedSize above
         * totalSize are stored as given.
         */
        public final void setDownloadId(long downloadId) {
            this.downloadId = downloadId;
        }

        public final void setTotalSize(long totalSize) {
            this.totalSize = totalSize;
        }

        public final void setDownloadedSize(long downloadedSize) {
            this.downloadedSize = downloadedSize;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

    }

    /**
     * Twelve static forwarders, two per lifecycle event: the plain form calls the matching
     * DefaultImpls default method, and the WithOwner form calls the matching dispatch method with
     * the owner.
     */
    final class LifecycleDelegate {
        public static void onCreate(DownloadLifecycleObserver downloadLifecycleObserver) {
            ILifecycleObserver.DefaultImpls.defaultCreate(downloadLifecycleObserver);
        }

        public static void onCreateWithOwner(DownloadLifecycleObserver downloadLifecycleObserver, LifecycleOwner lifecycleOwner) {
            ILifecycleObserver.DefaultImpls.dispatchCreate(downloadLifecycleObserver, lifecycleOwner);
        }

        public static void onStart(DownloadLifecycleObserver downloadLifecycleObserver) {
            ILifecycleObserver.DefaultImpls.defaultStart(downloadLifecycleObserver);
        }

        public static void onStartWithOwner(DownloadLifecycleObserver downloadLifecycleObserver, LifecycleOwner lifecycleOwner) {
            ILifecycleObserver.DefaultImpls.dispatchStart(downloadLifecycleObserver, lifecycleOwner);
        }

        public static void onResume(DownloadLifecycleObserver downloadLifecycleObserver) {
            ILifecycleObserver.DefaultImpls.defaultResume(downloadLifecycleObserver);
        }

        public static void onResumeWithOwner(DownloadLifecycleObserver downloadLifecycleObserver, LifecycleOwner lifecycleOwner) {
            ILifecycleObserver.DefaultImpls.dispatchResume(downloadLifecycleObserver, lifecycleOwner);
        }

        public static void onPause(DownloadLifecycleObserver downloadLifecycleObserver) {
            ILifecycleObserver.DefaultImpls.defaultPause(downloadLifecycleObserver);
        }

        public static void onPauseWithOwner(DownloadLifecycleObserver downloadLifecycleObserver, LifecycleOwner lifecycleOwner) {
            ILifecycleObserver.DefaultImpls.dispatchPause(downloadLifecycleObserver, lifecycleOwner);
        }

        public static void onStop(DownloadLifecycleObserver downloadLifecycleObserver) {
            ILifecycleObserver.DefaultImpls.defaultStop(downloadLifecycleObserver);
        }

        public static void onStopWithOwner(DownloadLifecycleObserver downloadLifecycleObserver, LifecycleOwner lifecycleOwner) {
            ILifecycleObserver.DefaultImpls.dispatchStop(downloadLifecycleObserver, lifecycleOwner);
        }

        public static void onDestroy(DownloadLifecycleObserver downloadLifecycleObserver) {
            ILifecycleObserver.DefaultImpls.defaultDestroy(downloadLifecycleObserver);
        }

        public static void onDestroyWithOwner(DownloadLifecycleObserver downloadLifecycleObserver, LifecycleOwner lifecycleOwner) {
            ILifecycleObserver.DefaultImpls.dispatchDestroy(downloadLifecycleObserver, lifecycleOwner);
        }
    }

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

}
