package com.calvitec.mvvm.view;

import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import e.a0.c.a;
import e.a0.d.m;

/**
 * Builds the ViewPager2 that takes the child's place; -1, -1 makes it fill this layout on both
 * axes.
 */
public final class ViewPagerInit extends m<ViewPager2> implements a<ViewPager2> {
    public final ScrollPagerView owner;

    public ViewPagerInit(ScrollPagerView scrollPagerView) {
        super(0);
        this.owner = scrollPagerView;
    }

    @Override
    public final ViewPager2 invoke() {
        ViewPager2 viewPager2 = new ViewPager2(this.owner.getContext());
        viewPager2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return viewPager2;
    }
}
