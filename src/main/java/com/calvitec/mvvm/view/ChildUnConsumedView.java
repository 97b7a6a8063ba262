/*
 * Nested-scrolling parent that takes the scroll distance a child cannot use once the child reaches
 * an edge, and records it as drag offsets instead of moving anything itself. onStartNestedScroll
 * decides whether to join a gesture. onNestedPreScroll grows or unwinds offsetX and offsetY and
 * reports them to the drag listeners, and onStopNestedScroll sends the final offsets with a
 * released flag. The scroll listeners get a running total of all deltas. Flings either pass
 * through and mark hasFlung for the listeners, or are swallowed when canInterceptFling is set.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.NestedScrollingParent3;

import com.calvitec.mvvm.R;
import com.calvitec.mvvm.widget.BaseConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function7;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Description: 用于配置子View未消费事件
 *
 */
public class ChildUnConsumedView extends BaseConstraintLayout implements NestedScrollingParent3 {

    //是否可以向下滚动
    public boolean canDragTop = true;
    //是否可以向左滚动
    public boolean canDragStart = true;
    //是否可以滚动向右
    public boolean canDragEnd = true;
    //是否可以滚动向上
    public boolean canDragBottom = true;
    //是否可以强制滚动
    public boolean alwaysEnableDrag = true;
    //当前是否刚触发一次惯性滑动
    public boolean hasFlung = false;
    //累计滚动距离Y
    public float accumulatedY = 0.0F;
    //累计滚动距离X
    public float accumulatedX = 0.0F;
    //当前这次滑动滚动距离Y
    public float offsetY = 0.0F;
    //当前这次滑动滚动距离X
    public float offsetX = 0.0F;
    /**
     * When true, fling-type nested scrolls are refused in onStartNestedScroll and onNestedPreFling
     * consumes every fling, so the child does not fling.
     */
    public boolean canInterceptFling = false;

    public final boolean getCanDragTop() {
        return this.canDragTop;
    }

    public final void setCanDragTop(boolean canDragTop) {
        this.canDragTop = canDragTop;
    }

    public final boolean getCanDragStart() {
        return this.canDragStart;
    }

    public final void setCanDragStart(boolean canDragStart) {
        this.canDragStart = canDragStart;
    }

    public final boolean getCanDragEnd() {
        return this.canDragEnd;
    }

    public final void setCanDragEnd(boolean canDragEnd) {
        this.canDragEnd = canDragEnd;
    }

    public final boolean getCanDragBottom() {
        return this.canDragBottom;
    }

    public final void setCanDragBottom(boolean canDragBottom) {
        this.canDragBottom = canDragBottom;
    }

    public final boolean getAlwaysEnableDrag() {
        return this.alwaysEnableDrag;
    }

    public final void setAlwaysEnableDrag(boolean alwaysEnableDrag) {
        this.alwaysEnableDrag = alwaysEnableDrag;
    }

    public final boolean getCanInterceptFling() {
        return this.canInterceptFling;
    }

    public final void setCanInterceptFling(boolean canInterceptFling) {
        this.canInterceptFling = canInterceptFling;
    }

    public ChildUnConsumedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute falls back to the field's current value, and all five start as true, so a
        // missing attribute leaves that edge enabled.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChildUnConsumedView);
        this.canDragTop = ta.getBoolean(R.styleable.ChildUnConsumedView_canDragTop, this.canDragTop);
        this.canDragStart = ta.getBoolean(R.styleable.ChildUnConsumedView_canDragStart, this.canDragStart);
        this.canDragEnd = ta.getBoolean(R.styleable.ChildUnConsumedView_canDragEnd, this.canDragEnd);
        this.canDragBottom = ta.getBoolean(R.styleable.ChildUnConsumedView_canDragBottom, this.canDragBottom);
        this.alwaysEnableDrag = ta.getBoolean(R.styleable.ChildUnConsumedView_isAlwaysEnableDrag, this.alwaysEnableDrag);
        ta.recycle();
    }

    public ChildUnConsumedView(Context context) {
        this(context, null);
    }

    public ChildUnConsumedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each listener gets this layout, the target, offsetX, offsetY, true while dragging or false
     * on stop, hasFlung and the scroll type; addOnDragListener skips a listener already in the
     * list.
     */
    public final List<Function7<View, View, Float, Float, Boolean, Boolean, Integer, Unit>> dragListeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public final void addOnDragListener(Function7<? super View, ? super View, ? super Float, ? super Float, ? super Boolean, ? super Boolean, ? super Integer, Unit> l) {
        if (!this.dragListeners.contains(l)) {
            this.dragListeners.add((Function7<View, View, Float, Float, Boolean, Boolean, Integer, Unit>) l);
        }

    }

    public final void removeOnDragListener(Function7<? super View, ? super View, ? super Float, ? super Float, ? super Boolean, ? super Boolean, ? super Integer, Unit> l) {
        this.dragListeners.remove(l);
    }

    /**
     * If set and it returns non-null, its answer alone decides whether a nested scroll starts;
     * returning null falls back to the edge flags.
     */
    public Function4<? super View, ? super View, ? super Integer, ? super Integer, Boolean> dragStartListener;

    public final void setOnStartCanDragListener(Function4<? super View, ? super View, ? super Integer, ? super Integer, Boolean> l) {
        this.dragStartListener = l;
    }

    /**
     * Each entry gets the accumulated X and Y deltas, with true during scrolling and false when
     * scrolling stops.
     */
    public final List<Function3<Float, Float, Boolean, Unit>> scrollListeners = new ArrayList<>();

    /**
     * Each edge test asks the target whether it can still scroll that way; a negative direction
     * means up or left, so isAtTop is true when the child cannot scroll further up.
     */
    public final boolean isAtTop(View target) {
        return !target.canScrollVertically(-1);
    }

    public final boolean isAtBottom(View target) {
        return !target.canScrollVertically(1);
    }

    public final boolean isAtStart(View target) {
        return !target.canScrollHorizontally(-1);
    }

    public final boolean isAtEnd(View target) {
        return !target.canScrollHorizontally(1);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Type 1 is ViewCompat.TYPE_NON_TOUCH, the fling phase; with canInterceptFling set, the
        // parent stays out of it.
        if (canInterceptFling && type == 1) {
            return false;
        }
        Function4<? super View, ? super View, ? super Integer, ? super Integer, Boolean> listener = this.dragStartListener;
        Boolean startDrag = listener != null ? listener.invoke(child, target, axes, type) : null;
        if (startDrag != null) {
            return startDrag;
        }
        // With every edge disabled the parent never joins, even when alwaysEnableDrag is set.
        if (!this.canDragTop && !this.canDragBottom && !this.canDragStart && !this.canDragEnd) {
            return false;
        }
        if (this.alwaysEnableDrag) {
            return true;
        }
        // Horizontal edges are paired crosswise: canDragStart is checked against the end edge and
        // canDragEnd against the start edge, matching the dx signs used in onNestedPreScroll.
        return this.canDragTop && this.isAtTop(target) || this.canDragBottom && this.isAtBottom(target)
                || this.canDragStart && this.isAtEnd(target) || this.canDragEnd && this.isAtStart(target);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // The totals take every pre-scroll delta before any of it is consumed, so they follow raw
        // finger movement.
        this.accumulatedX += (float) dx;
        this.accumulatedY += (float) dy;

        for (Function3<Float, Float, Boolean, Unit> listener : this.scrollListeners) {
            listener.invoke(this.accumulatedX, this.accumulatedY, true);
        }

        float oldOffsetY = this.offsetY;
        float oldOffsetX = this.offsetX;
        boolean isNeedCallListener = false;
        // A non-zero offset means a drag is in progress, and movement first unwinds it toward
        // zero. Example: offsetY 10 and dy 15 give newY -5, so only 10 is consumed, offsetY
        // becomes 0 and the child gets the other 5.
        if (oldOffsetY > 0.0F) {
            float newY = oldOffsetY - (float) dy;
            if (newY < 0.0F) {
                consumed[1] = (int) oldOffsetY;
                newY = 0.0F;
            } else {
                consumed[1] = dy;
            }

            this.offsetY = newY;
            isNeedCallListener = true;
        } else if (oldOffsetY < 0.0F) {
            float newY = oldOffsetY - (float) dy;
            if (newY > 0.0F) {
                consumed[1] = (int) oldOffsetY;
                newY = 0.0F;
            } else {
                consumed[1] = dy;
            }

            this.offsetY = newY;
            isNeedCallListener = true;
        } else if (this.canDragTop && dy < 0 && this.isAtTop(target)
                || this.canDragBottom && dy > 0 && this.isAtBottom(target)) {
            // A new drag starts only from rest at the matching edge: dy < 0 at the top makes
            // offsetY positive, dy > 0 at the bottom makes it negative, and the whole dy is taken
            // from the child.
            consumed[1] = dy;
            this.offsetY -= (float) dy;
            isNeedCallListener = true;
        }

        // The X axis follows the same unwind-then-start rules on its own, so one gesture can hold
        // offsets on both axes.
        if (oldOffsetX > 0.0F) {
            float newX = oldOffsetX - (float) dx;
            if (newX < 0.0F) {
                consumed[0] = (int) oldOffsetX;
                newX = 0.0F;
            } else {
                consumed[0] = dx;
            }

            this.offsetX = newX;
            isNeedCallListener = true;
        } else if (oldOffsetX < 0.0F) {
            float newX = oldOffsetX - (float) dx;
            if (newX > 0.0F) {
                consumed[0] = (int) oldOffsetX;
                newX = 0.0F;
            } else {
                consumed[0] = dx;
            }

            this.offsetX = newX;
            isNeedCallListener = true;
        } else if (this.canDragEnd && dx < 0 && this.isAtStart(target)
                || this.canDragStart && dx > 0 && this.isAtEnd(target)) {
            // dx < 0 at the start edge, allowed by canDragEnd, makes offsetX positive; dx > 0 at
            // the end edge, allowed by canDragStart, makes it negative.
            consumed[0] = dx;
            this.offsetX -= (float) dx;
            isNeedCallListener = true;
        }

        // Drag listeners fire only when this call changed an offset, with the dragging flag true.
        if (isNeedCallListener) {
            for (Function7<View, View, Float, Float, Boolean, Boolean, Integer, Unit> listener : this.dragListeners) {
                listener.invoke(this, target, this.offsetX, this.offsetY, true, this.hasFlung, type);
            }
        }

    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        for (Function3<Float, Float, Boolean, Unit> listener : this.scrollListeners) {
            listener.invoke(this.accumulatedX, this.accumulatedY, false);
        }

        // Listeners hear the release only when an offset is still held; the offsets themselves are
        // not reset here.
        if (this.offsetY != 0.0F || this.offsetX != 0.0F) {
            for (Function7<View, View, Float, Float, Boolean, Boolean, Integer, Unit> listener : this.dragListeners) {
                listener.invoke(this, target, this.offsetX, this.offsetY, false, this.hasFlung, type);
            }
        }

        // Cleared after the listeners so they can tell whether the gesture ended in a fling.
        this.hasFlung = false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning true consumes the fling, so the child does not fling.
        if (canInterceptFling) {
            return true;
        } else {
            // Set before delegating so that the following stop callback reports the fling.
            this.hasFlung = true;
            return super.onNestedPreFling(target, velocityX, velocityY);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Both overloads pass only the four distances to the base five-argument version and leave
        // the consumed array untouched.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
