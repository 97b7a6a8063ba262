/*
 * Declares one suspending fetch that targets a MutableLiveData of Resource and takes a boolean
 * flag, a callback mapping a Throwable to a Bean, and a suspending executor producing a Bean. The
 * call finishes through the trailing continuation.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ResourceFetcher {
    // suspending call: the last parameter is the caller's continuation
    <Bean> Object fetchResource(
            final MutableLiveData<Resource<Bean>> lbResponseLiveData,
            final boolean skipRunning,
            final Function1<? super Throwable, ? extends Bean> callback,
            final Function1<? super Continuation<? super Bean>, ? extends Object> executor,
            final Continuation<? super Unit> waiter
    );
}
