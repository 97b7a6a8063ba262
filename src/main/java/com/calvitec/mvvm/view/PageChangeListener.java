/*
 * Watches the ViewPager2 wrapped by a ScrollPagerView and reports a dismissal once a scroll
 * settles on the empty frame page. Which index is the frame depends on the owner's
 * scrollDirection: with 2 and 4 the frame is at index 1, and with any other value it is at index
 * 0. The dismiss listener receives the owner's child view, and a null listener skips the call.
 */
package com.calvitec.mvvm.view;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Handles page change to notify the dismiss listener.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ScrollPagerView owner;

    public PageChangeListener(ScrollPagerView scrollPagerView) {
        this.owner = scrollPagerView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // 0 is ViewPager2.SCROLL_STATE_IDLE, so the dragging and settling states are ignored and
        // the check runs only after the page comes to rest.
        if (state != 0) {
            return;
        }
        if (ScrollPagerView.scrollDirectionOf(this.owner) != 2 && ScrollPagerView.scrollDirectionOf(this.owner) != 4) {
            if (this.owner.getViewPager().getCurrentItem() != 0) {
                return;
            }
            Function1<View, Unit> onDismissListener = this.owner.getOnDismissListener();
            if (onDismissListener == null) {
                return;
            }
            onDismissListener.invoke(ScrollPagerView.childOf(this.owner));
            return;
        }
        if (this.owner.getViewPager().getCurrentItem() != 1) {
            return;
        }
        Function1<View, Unit> onDismissListener2 = this.owner.getOnDismissListener();
        if (onDismissListener2 == null) {
            return;
        }
        onDismissListener2.invoke(ScrollPagerView.childOf(this.owner));
    }
}
