/*
 * Keeps per-group download listeners in the shared map of DownloadGroupTaskHolder, keyed by group
 * task id, with put replacing any earlier entry for the id. LifecycleListener leaves that map on
 * its no-argument onStop and returns on its no-argument onStart, using taskAlive to remember
 * whether an entry existed. The static initializer touches AriaProvider.INSTANCE and wraps
 * GroupReceiverProvider in a Lazy, so the group receiver is fetched on the first getValue.
 */
package com.calvitec.mvvm.utils.aria.download_group;

import androidx.lifecycle.LifecycleOwner;

import app.download.aria.AriaProvider;
import app.download.aria.group.DownloadGroupTaskHolder;

import com.arialyy.aria.core.download.DownloadGroupTaskListener;
import com.calvitec.mvvm.base.helper.ILifecycleObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MvvmDownloadGroup {

  public static final MvvmDownloadGroup INSTANCE = new MvvmDownloadGroup();

  /**
   * Lazy over GroupReceiverProvider; the receiver is requested from AriaProvider once, on first
   * access.
   */
  public static final Lazy receiver;

  public final void addListener(Long groupTaskId, GroupTaskListener listener) {
    DownloadGroupTaskHolder.INSTANCE.getListeners().put(groupTaskId, listener);
  }

  public final void removeListener(Long groupTaskId) {
    DownloadGroupTaskHolder.INSTANCE.getListeners().remove(groupTaskId);
  }

  public final MvvmDownloadGroup.GroupTaskListener getListener(Long groupTaskId) {
    return (MvvmDownloadGroup.GroupTaskListener)DownloadGroupTaskHolder.INSTANCE.getListeners().get(groupTaskId);
  }

  public interface GroupTaskListener extends DownloadGroupTaskListener {
  }

  public abstract static class LifecycleListener implements GroupTaskListener, ILifecycleObserver {

    /**
     * Autoboxed to the Long key of every add, get and remove, so it must match the id used at
     * registration.
     */
    public long taskId;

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
    public void onStart(LifecycleOwner owner) {
      ILifecycleObserver.DefaultImpls.dispatchStart(this, owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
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
      MvvmDownloadGroup download = MvvmDownloadGroup.INSTANCE;
      // Any listener under the id counts, not only this instance; resuming registers this instance
      // in its place.
      boolean hasListener = MvvmDownloadGroup.INSTANCE.getListener(this.taskId) != null;
      this.taskAlive = hasListener;
      download.removeListener(this.taskId);
    }

    public final void resumeTask() {
      // Resets the flag before re-adding, so repeated onStart calls without an onStop add the
      // listener once.
      if (this.taskAlive) {
        this.taskAlive = false;
        MvvmDownloadGroup.INSTANCE.addListener(this.taskId, this);
      }
    }
  }

  static {
    AriaProvider provider = AriaProvider.INSTANCE;

    receiver = LazyKt.lazy(GroupReceiverProvider.INSTANCE);
  }
}
