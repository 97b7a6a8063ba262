/*
 * Lazy initializer that creates the ViewPager2 in which a ScrollPagerView wraps its single child.
 */
package com.calvitec.mvvm.view;

import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewPagerInit extends Lambda<ViewPager2> implements Function0<ViewPager2> {
    public final ScrollPagerView owner;

    public ViewPagerInit(ScrollPagerView scrollPagerView) {
        super(0);
        this.owner = scrollPagerView;
    }

    @Override
    public final ViewPager2 invoke() {
        ViewPager2 viewPager2 = new ViewPager2(this.owner.getContext());
        // FrameLayout params with MATCH_PARENT in both directions make the pager fill the wrapper
        // when wrapChildView adds it with addView.
        viewPager2.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return viewPager2;
    }
}
