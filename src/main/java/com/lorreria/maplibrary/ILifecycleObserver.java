/*
 * A lifecycle observer contract in which each Lifecycle event reaches two methods, one without
 * arguments and one given the LifecycleOwner, and every event also reaches the three ON_ANY
 * methods. Dispatch relies on @OnLifecycleEvent, which the lifecycle library resolves through
 * reflection or generated adapters. @Keep stops code shrinking from removing the interface, so the
 * annotated methods stay findable. Implementers must supply all fifteen methods.
 */
package com.lorreria.maplibrary;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

@Keep
public interface ILifecycleObserver extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NonNull LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(@NonNull LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(@NonNull LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(@NonNull LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(@NonNull LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NonNull LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifeChange();

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifeChange(@NonNull LifecycleOwner owner);

    /**
     * The only variant told which event fired, so one method can handle all of them.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifeChange(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event);

}
