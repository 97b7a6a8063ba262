/*
 * Function object given to LazyKt.lazy by RequestManager; each invoke builds a coroutine scope on
 * the main dispatcher through CoroutineUtils.createScope.
 */
package app.mvvm.request;

import app.coroutine.CoroutineUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ScopeFactory extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
    public static final ScopeFactory INSTANCE = new ScopeFactory();

    public ScopeFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final CoroutineScope invoke() {
        return CoroutineUtils.createScope(Dispatchers.getMain());
    }
}
