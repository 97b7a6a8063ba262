package com.calvitec.mvvm.view;

import e.a0.c.a;
import e.a0.d.m;

/**
 * Gives minFlingVelocity the scaled minimum fling velocity from the owner's ViewConfiguration.
 */
public final class MinFlingVelocityInit extends m<Integer> implements a<Integer> {
    public final ScrollPager2View owner;

    public MinFlingVelocityInit(ScrollPager2View scrollPager2View) {
        super(0);
        this.owner = scrollPager2View;
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(ScrollPager2View.viewConfigurationOf(this.owner).getScaledMinimumFlingVelocity());
    }
}
