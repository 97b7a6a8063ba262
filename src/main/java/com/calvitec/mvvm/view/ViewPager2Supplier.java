/*
 * Finds the ViewPager2 for a ViewPager2Layout by scanning only its direct children, not deeper
 * descendants.
 */
package com.calvitec.mvvm.view;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewPager2Supplier extends Lambda<ViewPager2> implements Function0<ViewPager2> {
    public final ViewPager2Layout layout;

    @Override
    public final ViewPager2 invoke() {
        // The last ViewPager2 among the direct children wins
        View viewPager2 = null;
        int childCount = this.layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.layout.getChildAt(i);
            if (child instanceof ViewPager2) {
                viewPager2 = child;
            }
        }
        // Null when no direct child is a ViewPager2; the layout then falls back to plain
        // superclass interception.
        return (ViewPager2) viewPager2;
    }

    public ViewPager2Supplier(ViewPager2Layout action) {
        super(0);
        this.layout = action;
    }
}
