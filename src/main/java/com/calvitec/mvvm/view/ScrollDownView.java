/*
 * Container that offsets its own content to follow the vertical distance a nested child left
 * unconsumed, and passes finished drags, plus upward flings of a child that is already at its top,
 * to optional callbacks. It turns off bottom, start and end dragging in the base class and
 * registers a bound reference to onChildUnConsumedListener on attach. On detach it passes a
 * matching reference to removeOnDragListener; the static dispatchChildUnConsumed is the route
 * those reference objects take.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitec.mvvm.utils.activity.ViewExtFunKt;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * 跟随子View未消费的下滑距离偏移的View
 */
public final class ScrollDownView extends ChildUnConsumedView {

    /**
     * Receives parent, target and the unconsumed Y distance once scrolling has stopped; a null
     * value means no callback is made.
     */
    public Function3<? super View, ? super View, ? super Float, Unit> onChildUnConsumedCallback;
    public Function3<? super View, ? super Float, ? super Float, Unit> onPreFlingCallback;
    public long animDuration = 200;

    // 供函数引用对象调用
    public static final void dispatchChildUnConsumed(ScrollDownView view, View parent, View target, float unConsumedX, float unConsumedY, boolean isScrolling, boolean hasFling, int type) {
        view.onChildUnConsumedListener(parent, target, unConsumedX, unConsumedY, isScrolling, hasFling, type);
    }

    public ScrollDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCanDragBottom(false);
        setCanDragStart(false);
        setCanDragEnd(false);
    }

    public ScrollDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCanDragBottom(false);
        setCanDragStart(false);
        setCanDragEnd(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new reference object is created on every attach, and it forwards each drag report to
        // onChildUnConsumedListener.
        addOnDragListener(new ChildUnConsumedAttachRef(this));

    }

    /**
     * 本View跟随子View未消费的纵向距离偏移，不在滑动中时回调
     */
    public final void onChildUnConsumedListener(View parent, View target, float unConsumedX, float unConsumedY, boolean isScrolling, boolean hasFling, int type) {
        // The value is negated and truncated toward zero: an unConsumedY of 120.7 gives
        // scrollTo(0, -120), which moves the content 120 px down, and any horizontal offset is
        // reset to 0.
        int dy = -(int) unConsumedY;
        scrollTo(0, dy);
        if (!isScrolling) {
            Function3<? super View, ? super View, ? super Float, Unit> listener = this.onChildUnConsumedCallback;
            if (listener != null) {
                listener.invoke(parent, target, unConsumedY);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnDragListener(new ChildUnConsumedDetachRef(this));
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // A negative velocityY with the target already at its top fires the callback; super still
        // receives the fling, and its result is returned.
        if (velocityY < 0 && ViewExtFunKt.isScrolledToTop(target)) {
            Function3<? super View, ? super Float, ? super Float, Unit> listener = this.onPreFlingCallback;
            if (listener != null) {
                listener.invoke(target, velocityX, velocityY);
            }
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }
}
