/*
 * Keeps upload listeners in the map returned by UploadTaskHolder.getListeners(), keyed by task id,
 * and exposes a lazily created Aria upload receiver. The add, remove and get methods are the only
 * paths into that map used here. LifecycleListener calls them from its stop and start callbacks,
 * so a listener registered before a stop is taken out of the map on stop and put back on the next
 * start.
 */
package com.calvitec.mvvm.utils.aria.upload;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.download.aria.AriaProvider;
import app.upload.aria.UploadTaskHolder;

import com.arialyy.aria.core.upload.UploadReceiver;
import com.arialyy.aria.core.upload.UploadTaskListener;
import com.calvitec.mvvm.base.helper.ILifecycleObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MvvmUpload {
    public static final MvvmUpload INSTANCE = new MvvmUpload();
    public static final Lazy<UploadReceiver> receiver;

    static {
        // Loads AriaProvider together with this class
        AriaProvider ariaProvider = AriaProvider.INSTANCE;
        // The first receiver.getValue() runs ReceiverProvider.invoke once, and later calls reuse
        // that receiver; kotlin's lazy(initializer) synchronizes this first call.
        receiver = LazyKt.lazy(ReceiverProvider.INSTANCE);
    }

    /**
     * Adds no methods; getListener casts map entries to this type, so only instances of it should
     * be stored.
     */
    public interface UploadListener extends UploadTaskListener {

    }

    /*添加监听器*/
    public final void addListener(Long taskId, @NonNull UploadListener listener) {
        UploadTaskHolder.getListeners().put(taskId, listener);
    }

    /*移除监听器*/
    public final void removeListener(Long taskId) {
        UploadTaskHolder.getListeners().remove(taskId);
    }

    /*取得监听器*/
    public final UploadListener getListener(Long taskId) {
        // Returns null when nothing is stored for the id, and detachListener relies on that; an
        // entry of another type makes the cast throw ClassCastException.
        return (UploadListener) UploadTaskHolder.getListeners().get(taskId);
    }

    /**
     * Subclasses supply the upload callbacks; taskId must be set before any start or stop event,
     * since both use it as the map key.
     */
    public abstract static class LifecycleListener implements UploadListener, ILifecycleObserver {
        /**
         * True only between a stop that found an entry for taskId and the next start.
         */
        public boolean registered;
        public long taskId;

        // Remembers whether a listener was registered so onStart can restore it
        public final void detachListener() {
            // The lookup must come before the removal, or the flag would always be false. For
            // example, with a listener added for task 7, onStop sets the flag to true and removes
            // the entry, and onStart then adds this object back under 7.
            registered = MvvmUpload.INSTANCE.getListener(taskId) != null;
            // Removes whatever entry taskId has, even if that entry is a different object from
            // this one.
            MvvmUpload.INSTANCE.removeListener(taskId);
        }

        public final void reattachListener() {
            if (registered) {
                // Clearing the flag stops a second onStart, with no stop in between, from adding
                // the listener again.
                registered = false;
                MvvmUpload.INSTANCE.addListener(taskId, this);
            }
        }

        @Override
        public void onStart() {
            ILifecycleObserver.DefaultImpls.onStart(this);
            reattachListener();
        }

        @Override
        public void onStop() {
            ILifecycleObserver.DefaultImpls.onStop(this);
            detachListener();
        }

        /**
         * This and the remaining callbacks only forward to the interface defaults.
         */
        @Override
        public void onCreate() {
            ILifecycleObserver.DefaultImpls.onCreate(this);
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            ILifecycleObserver.DefaultImpls.onCreate(this, owner);
        }

        @Override
        public void onDestroy() {
            ILifecycleObserver.DefaultImpls.onDestroy(this);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            ILifecycleObserver.DefaultImpls.onDestroy(this, owner);
        }

        @Override
        public void onPause() {
            ILifecycleObserver.DefaultImpls.onPause(this);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            ILifecycleObserver.DefaultImpls.onPause(this, owner);
        }

        @Override
        public void onResume() {
            ILifecycleObserver.DefaultImpls.onResume(this);
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            ILifecycleObserver.DefaultImpls.onResume(this, owner);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            ILifecycleObserver.DefaultImpls.onStart(this, owner);
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            ILifecycleObserver.DefaultImpls.onStop(this, owner);
        }
    }
}
