/*
 * Base for constraint layouts that act as a nested scrolling parent. It accepts a nested scroll
 * whenever the view is enabled and has nested scrolling turned on, and otherwise does nothing,
 * consuming no distance. Subclasses override the hooks they need.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.NestedScrollingParent3;

import com.calvitec.mvvm.widget.BaseConstraintLayout;

public abstract class BaseNestedScrollingParentLayout extends BaseConstraintLayout implements NestedScrollingParent3 {
    public BaseNestedScrollingParentLayout(Context context) {
        super(context);
    }

    public BaseNestedScrollingParentLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BaseNestedScrollingParentLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(View view, View target, int axes, int type) {
        // Axes and type are ignored; returning false leaves the child to scroll without this
        // parent.
        return isEnabled() && isNestedScrollingEnabled();
    }

    @Override
    public void onNestedScrollAccepted(View view, View target, int axes, int type) {

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
    }


    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // The six-argument callback forwards to the seven-argument one with a fresh zero consumed
        // array, so a subclass only needs to override that version.
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[]{0, 0});
    }


    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
    }


    @Override
    public void onStopNestedScroll(View target, int type) {
    }
}
