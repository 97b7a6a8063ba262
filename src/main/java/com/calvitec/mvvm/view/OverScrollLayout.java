/*
 * Flings its own content vertically when a nested child reports a fling, using an OverScroller
 * created lazily on first use. onNestedFling starts the scroller and requests an animation frame.
 * computeScroll then moves to the scroller's current position on each frame and posts another
 * frame until the scroller reports it is done.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

public class OverScrollLayout extends BaseNestedScrollingParentLayout {
    public final Lazy scrollerLazy;

    private OverScroller getScroller() {
        return (OverScroller) this.scrollerLazy.getValue();
    }

    public OverScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
        this.scrollerLazy = LazyKt.lazy(new ScrollerProvider(this));
    }

    public OverScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
        this.scrollerLazy = LazyKt.lazy(new ScrollerProvider(this));
    }

    public OverScrollLayout(@NonNull Context context) {
        super(context);
        setNestedScrollingEnabled(true);
        this.scrollerLazy = LazyKt.lazy(new ScrollerProvider(this));
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // X is pinned to 0; Y runs from 500 minus the height up to 0 with up to 500 of overscroll,
        // so a view 1500 px tall can scroll to -1000. Returning true reports the fling as
        // consumed.
        getScroller().fling(getScrollX(),getScrollY(), (int)velocityX, (int)velocityY,0,0,-(getHeight()) + 500, 0,0,500);
        postInvalidateOnAnimation(getLeft(),getTop(),getRight(),getBottom());
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset returns false once the animation has ended, which stops the frame
        // loop.
        if (getScroller().computeScrollOffset())  {
            scrollTo(getScroller().getCurrX(),getScroller().getCurrY());
            postInvalidateOnAnimation(getLeft(),getTop(),getRight(),getBottom());
        }
    }
}
