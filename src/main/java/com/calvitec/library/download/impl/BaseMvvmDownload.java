/*
 * Forwards each overridden lifecycle callback to LifecycleDelegate and drives a periodic TickTask
 * that calls the subclass's onTick. onCreate() builds the task around a TickFunction bound to this
 * instance. onStart() and onStop() start and stop it, and onDestroy() tears it down and then
 * empties the listener list. Listeners sit in a public shared list and are notified through
 * forEachListener.
 */
package com.calvitec.library.download.impl;

import androidx.lifecycle.LifecycleOwner;

import com.calvitec.mvvm.utils.thread.TickTask;

import app.download.DownloadLifecycleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvvmDownload implements DownloadLifecycleObserver {

    /**
     * Other code may add or remove entries directly; the list is only emptied in onDestroy().
     */
    public final List<DownloadListener> listeners = new ArrayList<>();

    /**
     * Null until onCreate() runs, which is why onStart, onStop and onDestroy check it before use.
     */
    public TickTask tickTask;

    @Override
    public void onCreate(LifecycleOwner owner) {
        LifecycleDelegate.onCreateWithOwner(this,owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        LifecycleDelegate.onDestroyWithOwner(this,owner);
    }

    @Override
    public void onPause() {
        LifecycleDelegate.onPause(this);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        LifecycleDelegate.onPauseWithOwner(this,owner);
    }

    @Override
    public void onResume() {
        LifecycleDelegate.onResume(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        LifecycleDelegate.onResumeWithOwner(this,owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        LifecycleDelegate.onStartWithOwner(this,owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        LifecycleDelegate.onStopWithOwner(this,owner);
    }

    @Override
    public void onCreate() {
        // The delegate is told first, then the timer is built; TickFunction makes each tick call
        // onTick on this same object.
        LifecycleDelegate.onCreate(this);
        //启动定时器
        tickTask = TickTask.Companion.create(1000, true, new TickFunction(this));
    }

    /**
     * Follows the Kotlin suspend calling shape: it returns either the result or the coroutine
     * suspension marker and resumes through the continuation.
     */
    public abstract Object onTick(CoroutineScope scope, Continuation<? super Unit> resumable);

    @Override
    public void onDestroy() {
        LifecycleDelegate.onDestroy(this);
        if (tickTask != null) {
            tickTask.onDestroy();
        }
        listeners.clear();
    }

    @Override
    public void onStart() {
        LifecycleDelegate.onStart(this);
        if (tickTask != null) {
            tickTask.onStart();
        }
    }

    @Override
    public void onStop() {
        LifecycleDelegate.onStop(this);
        if (tickTask != null) {
            tickTask.onStop();
        }
    }

    /**
     * The action runs once per listener in list order, so additions or removals made by a callback
     * only affect the next call.
     */
    public final void forEachListener(Function1<? super DownloadListener, Unit> action){
        // iterate over a copy so listeners may change during the callbacks
        for (DownloadListener item : CollectionsKt.toList(listeners)){
            action.invoke(item);
        }
    }
}
