package com.calvitec.mvvm.view;

import android.view.ViewConfiguration;

import e.a0.c.a;
import e.a0.d.m;

/**
 * Gives the ViewConfiguration for the owner's context. MinFlingVelocityInit reads it through
 * viewConfigurationOf.
 */
public final class ViewConfigurationInit extends m<ViewConfiguration> implements a<ViewConfiguration> {
    public final ScrollPager2View owner;

    public ViewConfigurationInit(ScrollPager2View scrollPager2View) {
        super(0);
        this.owner = scrollPager2View;
    }

    @Override
    public final ViewConfiguration invoke() {
        return ViewConfiguration.get(this.owner.getContext());
    }
}
