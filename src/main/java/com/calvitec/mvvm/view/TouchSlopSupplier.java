/*
 * Supplies the scaled touch slop for a ViewPager2Layout's context, computed from ViewConfiguration
 * on first invoke and then cached by the layout's lazy field.
 */
package com.calvitec.mvvm.view;

import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TouchSlopSupplier extends Lambda<Integer> implements Function0<Integer> {
    public final ViewPager2Layout layout;

    @Override
    public final Integer invoke() {
        return ViewConfiguration.get(this.layout.getContext()).getScaledTouchSlop();
    }

    public TouchSlopSupplier(ViewPager2Layout action) {
        super(0);
        this.layout = action;
    }
}
