/*
 * Lazy initializer that fetches the ViewConfiguration for the owner view's context;
 * ScrollPager2View holds the result in viewConfig, and the minimum fling velocity initializer
 * reads it.
 */
package com.calvitec.mvvm.view;

import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewConfigurationInit extends Lambda<ViewConfiguration> implements Function0<ViewConfiguration> {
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
