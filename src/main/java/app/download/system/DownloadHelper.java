package app.download.system;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Hands one file to the system DownloadManager: saved under the public Downloads folder with a
 * notification while it runs and after it completes.
 */
public final class DownloadHelper {
    private final Activity activity;
    private final String url;
    private final String fileName;
    private final String mimeType;

    public DownloadHelper(Activity activity, String url, String fileName, String mimeType) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    /**
     * Enqueues the download and returns its id, or -1 when the system has no DownloadManager.
     */
    public long start() {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return -1L;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        if (mimeType != null) request.setMimeType(mimeType);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        return manager.enqueue(request);
    }
}
