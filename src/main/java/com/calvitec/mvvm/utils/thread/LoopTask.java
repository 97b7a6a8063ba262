/*
 * Repeats a callback on the main handler at a fixed interval: run() invokes the callback and
 * reposts itself with postDelayed, so each execution schedules the next one. stop() removes any
 * pending post and marks the task stopped. As a lifecycle observer, the no-argument onStop() stops
 * the loop and remembers whether it was running, and onStart() restarts it only in that case. The
 * Companion builds a task and starts it in one call.
 */
package com.calvitec.mvvm.utils.thread;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.mvvm.MvvmManager;

import com.calvitec.mvvm.base.helper.ILifecycleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/*
 * @Description 轮询任务：按固定间隔重复投递并执行回调；
 *               onStop 时停止轮询，若停止前正在轮询，则在 onStart 时恢复。
 */
public final class LoopTask implements Runnable, ILifecycleObserver {

    /**
     * Receives this task on each tick, so the callback can call stop() on it to end the loop.
     */
    public final Function1<LoopTask, Unit> callback;
    // 轮询间隔，单位毫秒
    public final long intervalMillis;
    /**
     * True from construction until run() is first called, and again after stop(); onStop() reads
     * it to decide whether to resume later.
     */
    public boolean stopped;
    /**
     * Written only by onStop(); stop() clears it, so an explicit stop prevents a restart on the
     * next onStart().
     */
    public boolean resumeOnStart;


    public final static class Companion {

        public Companion() {
        }

        // 未指定间隔时默认 1000 毫秒
        public static LoopTask startDefault(Companion companion, long intervalMillis, Function1 run, int mask, Object marker) {
            // Bit 1 of mask marks an omitted interval: mask 1 gives a 1000 ms loop whatever value
            // was passed. marker is ignored.
            return companion.start((mask & 1) != 0 ? 1000L : intervalMillis, run);
        }

        public final LoopTask start(long intervalMillis, Function1<? super LoopTask, Unit> run) {
            LoopTask task = new LoopTask(run, intervalMillis);
            // Invokes the callback immediately and queues the next tick.
            task.run();
            return task;
        }

        public final void stop(LoopTask loopTask) {
            loopTask.stop();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public LoopTask(Function1<? super LoopTask, Unit> callback, long intervalMillis) {
        this.callback = (Function1<LoopTask, Unit>) callback;
        this.intervalMillis = intervalMillis;
        stopped = true;
    }

    @Override
    public void onCreate() {
        ILifecycleObserver.DefaultImpls.defaultCreate(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.defaultCreateWithOwner(this, owner);
    }

    @Override
    public void onDestroy() {
        ILifecycleObserver.DefaultImpls.defaultDestroy(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.defaultDestroyWithOwner(this, owner);
    }

    @Override
    public void onPause() {
        ILifecycleObserver.DefaultImpls.defaultPause(this);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.defaultPauseWithOwner(this, owner);
    }

    @Override
    public void onResume() {
        ILifecycleObserver.DefaultImpls.defaultResume(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.defaultResumeWithOwner(this, owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.defaultStartWithOwner(this, owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        ILifecycleObserver.DefaultImpls.defaultStopWithOwner(this, owner);
    }

    @Override
    public void run() {
        stopped = false;
        // 已有待执行的回调时不再重复投递
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            MvvmManager.getMainHandler().hasCallbacks(this)) {
            return;
        }
        // Posting before the callback lets a stop() made inside the callback remove this pending
        // post. On API 29 and above, a call made while a post is still queued returns early
        // without invoking the callback; below that level every call posts again.
        MvvmManager.getMainHandler().postDelayed(this, intervalMillis);
        // 回调
        callback.invoke(this);
    }

    public final void stop() {
        MvvmManager.getMainHandler().removeCallbacks(this);
        stopped = true;
        resumeOnStart = false;
    }

    @Override
    public void onStart() {
        ILifecycleObserver.DefaultImpls.defaultStart(this);
        if (resumeOnStart) {
            run();
        }
    }

    @Override
    public void onStop() {
        ILifecycleObserver.DefaultImpls.defaultStop(this);
        boolean runningWhenStop = !stopped;
        // 停止
        stop();
        // stop() resets resumeOnStart to false, so the saved flag must be written after it.
        resumeOnStart = runningWhenStop;
    }

    /**
     * Shared Companion instance for start() and stop().
     */
    public static final Companion companion = new Companion(null);
}
