/*
 * Keeps per-task download listeners in the shared map of DownloadTaskHolder, keyed by task id, and
 * offers a listener bound to a lifecycle that leaves that map while stopped. addListener replaces
 * any listener already stored under the id. LifecycleListener's no-argument onStop records whether
 * any listener was registered for its taskId and removes it, and the next no-argument onStart
 * re-registers this instance only if one was. The static initializer touches AriaProvider.INSTANCE
 * and wraps ReceiverProvider in a Lazy.
 */
package com.calvitec.mvvm.utils.aria.download;

import androidx.lifecycle.LifecycleOwner;

import app.download.aria.AriaProvider;
import app.download.aria.task.DownloadTaskHolder;

import com.arialyy.aria.core.download.DownloadTaskListener;
import com.calvitec.mvvm.base.helper.ILifecycleObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MvvmDownload {

  public static final MvvmDownload INSTANCE = new MvvmDownload();

  /**
   * The first getValue calls AriaProvider's getDownloadReceiver through ReceiverProvider; later
   * calls return the cached receiver.
   */
  public static final Lazy receiver;

  public final void addListener(Long taskId, TaskListener listener) {
    DownloadTaskHolder.INSTANCE.getListeners().put(taskId, listener);
  }

  public final void removeListener(Long taskId) {
    DownloadTaskHolder.INSTANCE.getListeners().remove(taskId);
  }

  public final MvvmDownload.TaskListener getListener(Long taskId) {
    return (MvvmDownload.TaskListener)DownloadTaskHolder.INSTANCE.getListeners().get(taskId);
  }

  public interface TaskListener extends DownloadTaskListener {
  }

  public abstract static class LifecycleListener implements MvvmDownload.TaskListener, ILifecycleObserver {

    /**
     * Boxed to a Long key on every map call, so it must equal the id the task's listener was
     * stored under.
     */
    public  long taskId;

    public boolean taskAlive;

    @Override
    public void onCreate() {
      ILifecycleObserver.DefaultImpls.defaultCreate(this);
    }

    @Override
    public void onCreate(
      LifecycleOwner owner) {
      ILifecycleObserver.DefaultImpls.dispatchCreate(this, owner);
    }

    @Override
    public void onDestroy() {
      ILifecycleObserver.DefaultImpls.defaultDestroy(this);
    }

    @Override
    public void onDestroy(
      LifecycleOwner owner) {
      ILifecycleObserver.DefaultImpls.dispatchDestroy(this, owner);
    }

    @Override
    public void onPause() {
      ILifecycleObserver.DefaultImpls.defaultPause(this);
    }

    @Override
    public void onPause(
      LifecycleOwner owner) {
      ILifecycleObserver.DefaultImpls.dispatchPause(this, owner);
    }

    @Override
    public void onResume() {
      ILifecycleObserver.DefaultImpls.defaultResume(this);
    }

    @Override
    public void onResume(
      LifecycleOwner owner) {
      ILifecycleObserver.DefaultImpls.dispatchResume(this, owner);
    }

    @Override
    public void onStart(
      LifecycleOwner owner) {
      ILifecycleObserver.DefaultImpls.dispatchStart(this, owner);
    }

    @Override
    public void onStop(
      LifecycleOwner owner) {
      ILifecycleObserver.DefaultImpls.dispatchStop(this, owner);
    }

    @Override
    public void onStart() {
      ILifecycleObserver.DefaultImpls.defaultStart(this);
      resumeTask();
    }

    @Override
    public void onStop() {
      ILifecycleObserver.DefaultImpls.defaultStop(this);
      suspendTask();
    }

    public final void suspendTask() {
      MvvmDownload download = MvvmDownload.INSTANCE;
      // Checks for any listener under the id, not necessarily this one; a later resume puts this
      // instance in its place.
      boolean hasListener = MvvmDownload.INSTANCE.getListener(this.taskId) != null;
      this.taskAlive = hasListener;
      download.removeListener(this.taskId);
    }

    public final void resumeTask() {
      // The flag is cleared first, so a second onStart without an onStop in between registers
      // nothing.
      if (this.taskAlive) {
        this.taskAlive = false;
        MvvmDownload.INSTANCE.addListener(this.taskId, this);
      }
    }
  }

  static {
    AriaProvider provider = AriaProvider.INSTANCE;
    receiver = LazyKt.lazy(ReceiverProvider.INSTANCE);
  }
}
