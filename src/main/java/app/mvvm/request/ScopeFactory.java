package app.mvvm.request;

import app.coroutine.CoroutineUtils;

import e.a0.c.Function0;
import e.a0.d.Lambda;

import f.a.CoroutineScope;
import f.a.x0;

/**
 * Shared stateless factory for RequestManager's lazy scope; super(0) is the arity, since invoke
 * takes no arguments.
 */
public final class ScopeFactory extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
    public static final ScopeFactory INSTANCE = new ScopeFactory();

    public ScopeFactory() {
        super(0);
    }

    @Override
    public final CoroutineScope invoke() {
        return CoroutineUtils.createScope(x0.c());
    }
}
