/*
 * Tracks whether the app has been stopped while activities still exist, and tells every function
 * in callbacks about each change. onStop sets the flag from MvvmManager's activity list and
 * notifies when the flag is true. onStart clears the flag and notifies only if it was set. Each
 * callback receives the flag's value at the moment it is called, so it gets true after a stop and
 * false after a start. All state is static and shared by every caller.
 */
package com.calvitec.mvvm.utils.local;

import androidx.lifecycle.LifecycleOwner;

import app.mvvm.MvvmManager;

import com.calvitec.mvvm.base.helper.ILifecycleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class AppBackgroundRun implements ILifecycleObserver {
    private AppBackgroundRun() {
    }

    /**
     * Written only by onStart and onStop; read through isInBackground.
     */
    public static boolean inBackground = false;
    public static final AppBackgroundRun INSTANCE = new AppBackgroundRun();
    /**
     * Callers register by adding to this list directly; callbacks run in insertion order.
     */
    public static final List<Function1<Boolean, Unit>> callbacks = new ArrayList<>();

    public final boolean isInBackground() {
        return inBackground;
    }

    @Override
    public void onStart() {
        ILifecycleObserver.DefaultImpls.onStart(this);
        // An ordinary start that follows no background stop leaves the flag false and notifies no
        // one.
        if (isInBackground()) {
            inBackground = false;
            notifyCallbacks();
        }
    }

    @Override
    public void onStop() {
        ILifecycleObserver.DefaultImpls.onStop(this);
        // Stopped while activities still exist means the app keeps running in the background
        inBackground = !MvvmManager.getActivities().isEmpty();
        // Notifies on every stop while activities remain, even when the flag was already true.
        if (isInBackground()) {
            notifyCallbacks();
        }
    }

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

    public final void notifyCallbacks() {
        // A callback must not add to or remove from callbacks while it runs, because
        // ArrayList.forEach then throws ConcurrentModificationException.
        callbacks.forEach(callback -> callback.invoke(AppBackgroundRun.INSTANCE.isInBackground()));
    }
}
