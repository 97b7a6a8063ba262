/*
 * Turns androidx DefaultLifecycleObserver into parameterless callbacks: each owner-taking callback
 * ignores its owner and calls the matching no-argument method, and those do nothing by default. An
 * implementer overrides only the no-argument callbacks it needs, and the owner forms keep
 * delivering lifecycle events to them. DefaultImpls repeats the same defaults as static methods
 * that take the observer as an argument.
 */
package com.calvitec.mvvm.base.helper;

import androidx.annotation.Keep;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 生命周期监听器
 */
@Keep
public interface ILifecycleObserver extends DefaultLifecycleObserver {

    /**
     * Overriding an owner form replaces this forwarding, so the no-argument callback then runs
     * only if the override calls it; the same holds for each owner form below.
     */
    @Override
    public default void onCreate(LifecycleOwner owner) {
        onCreate();
    }

    @Override
    public default void onStart(LifecycleOwner owner) {
        onStart();
    }

    @Override
    public default void onResume(LifecycleOwner owner) {
        onResume();
    }

    @Override
    public default void onPause(LifecycleOwner owner) {
        onPause();
    }

    @Override
    public default void onStop(LifecycleOwner owner) {
        onStop();
    }

    @Override
    public default void onDestroy(LifecycleOwner owner) {
        // Destroy forwards like the others; an observer that needs the owner, for example to
        // remove itself, must override this form instead.
        onDestroy();
    }

    /**
     * 已创建
     */
    public default void onCreate() {
    }

    /**
     * 开始启动
     */
    public default void onStart() {

    }

    /**
     * 恢复，取得焦点
     */
    public default void onResume() {
    }

    /**
     * 暂停，失去焦点
     */
    public default void onPause() {
    }

    /**
     * 停止显示
     */
    public default void onStop() {
    }

    /**
     * 销毁
     */
    public default void onDestroy() {
    }

    /**
     * The interface's defaults as static calls, for implementers that override a callback and still
     * want the default behaviour: the no-argument forms do nothing, the owner forms forward to the
     * observer's no-argument callback.
     */
    final class DefaultImpls {
        /**
         * Only static helpers; no instances are created.
         */
        private DefaultImpls() {
        }

        /**
         * The no-argument defaults, like this one, are empty and match the interface's no-argument
         * callbacks.
         */
        public static void onCreate(ILifecycleObserver observer) {
        }

        /**
         * The owner forms call the observer's own callback, so an overridden no-argument method
         * runs.
         */
        public static void onCreate(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onCreate();
        }

        /**
         * defaultCreate is empty like onCreate(observer); dispatchCreate and
         * defaultCreateWithOwner below forward like the owner form, and each later event repeats
         * this pattern.
         */
        public static void defaultCreate(ILifecycleObserver observer) {
        }

        public static void dispatchCreate(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onCreate();
        }

        public static void defaultCreateWithOwner(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onCreate();
        }

        public static void onStart(ILifecycleObserver observer) {
        }

        public static void onStart(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onStart();
        }

        public static void defaultStart(ILifecycleObserver observer) {
        }

        public static void dispatchStart(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onStart();
        }

        public static void defaultStartWithOwner(ILifecycleObserver observer, LifecycleOwner owner) {
            // Forwards to the observer's onStart, the same as the two owner forms before it.
            observer.onStart();
        }

        public static void onResume(ILifecycleObserver observer) {
        }

        public static void onResume(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onResume();
        }

        public static void defaultResume(ILifecycleObserver observer) {
        }

        public static void dispatchResume(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onResume();
        }

        public static void defaultResumeWithOwner(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onResume();
        }

        public static void onPause(ILifecycleObserver observer) {
        }

        public static void onPause(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onPause();
        }

        public static void defaultPause(ILifecycleObserver observer) {
        }

        public static void dispatchPause(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onPause();
        }

        public static void defaultPauseWithOwner(ILifecycleObserver observer, LifecycleOwner owner) {
            // Forwards to the observer's onPause, exactly as dispatchPause does.
            observer.onPause();
        }

        public static void onStop(ILifecycleObserver observer) {
        }

        public static void onStop(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onStop();
        }

        public static void defaultStop(ILifecycleObserver observer) {
        }

        public static void dispatchStop(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onStop();
        }

        public static void defaultStopWithOwner(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onStop();
        }

        public static void onDestroy(ILifecycleObserver observer) {
        }

        public static void onDestroy(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onDestroy();
        }

        public static void defaultDestroy(ILifecycleObserver observer) {
        }

        public static void dispatchDestroy(ILifecycleObserver observer, LifecycleOwner owner) {
            observer.onDestroy();
        }

        public static void defaultDestroyWithOwner(ILifecycleObserver observer, LifecycleOwner owner) {
            // Forwards to the observer's onDestroy, the same as the other destroy helpers that
            // take an owner.
            observer.onDestroy();
        }
    }
}
