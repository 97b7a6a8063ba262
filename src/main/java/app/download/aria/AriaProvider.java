package app.download.aria;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.upload.UploadReceiver;

import app.mvvm.MvvmManager;

/**
 * The Aria receivers that the mvvm download and upload helpers use, with Aria initialised on the
 * application context first.
 */
public final class AriaProvider {
    public static final AriaProvider INSTANCE = new AriaProvider();

    private boolean initialized;

    private AriaProvider() {
    }

    private synchronized void ensureInit() {
        if (!initialized) {
            Aria.init(MvvmManager.getApp());
            initialized = true;
        }
    }

    public final DownloadReceiver getDownloadReceiver() {
        ensureInit();
        return Aria.download(this);
    }

    /**
     * Group downloads go through the same kind of receiver as single ones.
     */
    public final DownloadReceiver getDownloadGroupReceiver() {
        ensureInit();
        return Aria.download(this);
    }

    public final UploadReceiver getUploadReceiver() {
        ensureInit();
        return Aria.upload(this);
    }
}
