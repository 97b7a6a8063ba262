/*
 * Lazily supplies the pager ancestor of a ViewPager2Layout: when invoked, it hands the layout's
 * current parent to findPagerAncestor and returns whatever that upward walk finds, possibly null.
 */
package com.calvitec.mvvm.view;

import android.view.ViewParent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewSupplier extends Lambda<ViewParent> implements Function0<ViewParent> {
    public final com.calvitec.mvvm.view.ViewPager2Layout layout;

    @Override
    public final ViewParent invoke() {
        return this.layout.findPagerAncestor(this.layout.getParent());
    }

    public ParentViewSupplier(com.calvitec.mvvm.view.ViewPager2Layout action) {
        super(0);
        this.layout = action;
    }
}
