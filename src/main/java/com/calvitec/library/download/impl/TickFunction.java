/*
 * Wraps BaseMvvmDownload.onTick as a two-argument Kotlin function, so TickTask can call it with a
 * coroutine scope and continuation.
 */
package com.calvitec.library.download.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class TickFunction extends FunctionReferenceImpl implements Function2 {
    public TickFunction(Object baseMvvmDownload) {
        super(2, baseMvvmDownload, BaseMvvmDownload.class, "onTick", "onTick(Lkotlinx/coroutines/CoroutineScope;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object taskScope, Object resumable) {
        // The receiver given to the constructor must be a BaseMvvmDownload, or this cast fails on
        // the first tick.
        return ((BaseMvvmDownload) this.receiver).onTick((CoroutineScope) taskScope, (Continuation<? super Unit>) resumable);
    }
}
