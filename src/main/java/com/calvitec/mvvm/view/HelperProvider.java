package com.calvitec.mvvm.view;

import b.k.j.l;

import e.a0.c.a;
import e.a0.d.m;

/**
 * Builds the helper for RecyclerViewLayout, applying n(true) before returning it; each invoke
 * makes a new instance.
 */
public final class HelperProvider extends m<l> implements a<l> {
    public final RecyclerViewLayout recyclerViewLayout;

    public HelperProvider(RecyclerViewLayout layout) {
        super(0);
        recyclerViewLayout = layout;
    }

    @Override
    public final l invoke() {
        l helper =new l(this.recyclerViewLayout);
        helper.n(true);
        return helper;
    }
}
