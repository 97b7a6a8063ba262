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
     * Each owner-taking callback forwards to its no-argument twin, dropping the owner, so
     * implementers override only the no-argument ones; overriding an owner variant skips its twin.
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
}
