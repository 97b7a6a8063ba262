/*
 * Lazy initializer that reads the scaled minimum fling velocity from the owner's
 * ViewConfiguration, which is itself lazily obtained through the static viewConfigurationOf
 * accessor, so the first use triggers both lazies.
 */
package com.calvitec.mvvm.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MinFlingVelocityInit extends Lambda<Integer> implements Function0<Integer> {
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
