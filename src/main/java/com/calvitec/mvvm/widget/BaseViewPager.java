/*
 * ViewPager whose swiping can be turned off with setEnableScroll. While scrolling is disabled, the
 * pager neither intercepts touches from its children nor pages on its own touches, yet it still
 * consumes those touches.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

@SuppressWarnings("unused")
public class BaseViewPager extends ViewPager {
    public BaseViewPager(@NonNull Context context) {
        super(context);
    }

    public BaseViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean scrollEnabled = true;

    public final void setEnableScroll(boolean enable) {
        this.scrollEnabled = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // False when disabled, so touches pass through to child views.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true while disabled consumes the event without paging, so it is not handed
        // back to parent views.
        return scrollEnabled ? super.onTouchEvent(ev) : true;
    }
}
