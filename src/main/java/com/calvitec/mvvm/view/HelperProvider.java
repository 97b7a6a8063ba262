/*
 * Supplies, when invoked, a new NestedScrollingChildHelper bound to the given RecyclerViewLayout
 * with nested scrolling already enabled; RecyclerViewLayout passes it to a lazy, so the helper is
 * built only on first access.
 */
package com.calvitec.mvvm.view;

import androidx.core.view.NestedScrollingChildHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HelperProvider extends Lambda<NestedScrollingChildHelper> implements Function0<NestedScrollingChildHelper> {
    public final RecyclerViewLayout recyclerViewLayout;

    public HelperProvider(RecyclerViewLayout layout) {
        super(0);
        recyclerViewLayout = layout;
    }

    @Override
    public final NestedScrollingChildHelper invoke() {
        NestedScrollingChildHelper helper =new NestedScrollingChildHelper(this.recyclerViewLayout);
        helper.setNestedScrollingEnabled(true);
        return helper;
    }
}
