/*
 * Passes this view's own vertical drags up to its ancestors as nested scroll and fling events
 * instead of consuming them, whenever nested scrolling is enabled. onInterceptTouchEvent records
 * the down position and takes over a drag once the child under the finger can no longer scroll in
 * that direction. onTouchEvent then tracks raw positions and velocity and dispatches pre-scroll,
 * scroll and pre-fling through a NestedScrollingChildHelper. Since consumeX and consumeY return 0,
 * all remaining distance is reported as unconsumed. Nested scrolls from descendants are accepted
 * only when acceptChildNestedScroll is set.
 */
package com.calvitec.mvvm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupKt;

import com.calvitec.mvvm.R;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Iterator;

/**
 * <pre>
 *     将自己的触摸事件返回
 * </pre>
 */
public class UnConsumedView extends BaseNestedScrollingParentLayout {



    /**
     * Resolved on first use and shared by the slop and velocity lazies below.
     */
    public final Lazy configLazy = LazyKt.lazy(() -> ViewConfiguration.get(this.getContext()));

    private final ViewConfiguration getConfig() {
        return (ViewConfiguration) this.configLazy.getValue();
    }

    /**
     * The distance beyond which onInterceptTouchEvent considers a move a drag.
     */
    public final Lazy pagingTouchSlopLazy = LazyKt.lazy(() -> getConfig().getScaledPagingTouchSlop());

    public final Lazy minFlingVelocityLazy = LazyKt.lazy(() -> getConfig().getScaledMinimumFlingVelocity());

    public final Lazy maxFlingVelocityLazy = LazyKt.lazy(() -> (float) getConfig().getScaledMaximumFlingVelocity());

    public VelocityTracker velocityTracker;
    /**
     * Screen coordinates of the last ACTION_DOWN, compared against each move in
     * onInterceptTouchEvent.
     */
    public float downRawX;
    public float downRawY;
    /**
     * Together with lastRawY, (0, 0) doubles as "no drag recorded", which decides both the
     * first-move branch and whether up/cancel ends a nested scroll.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Stays true for the rest of a gesture after one move was intercepted, and is reset on down,
     * up or cancel.
     */
    public boolean isIntercepted;

    private final int getScaledPagingTouchSlop() {
        return ((Number) this.pagingTouchSlopLazy.getValue()).intValue();
    }

    private final int getScaledMinimumFlingVelocity() {
        return ((Number) this.minFlingVelocityLazy.getValue()).intValue();
    }

    private final float getScaledMaximumFlingVelocity() {
        return (Float) this.maxFlingVelocityLazy.getValue();
    }

    /**
     * The field is cleared on up/cancel, so each gesture obtains a fresh tracker here.
     */
    private final VelocityTracker getVelocityTracker() {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }

        return this.velocityTracker;
    }

    public boolean acceptChildNestedScroll;

    public final Lazy helperLazy = LazyKt.lazy(() -> {
        // This view acts as the nested scrolling child, and enabling the helper lets its dispatch
        // calls reach ancestors.
        NestedScrollingChildHelper helper = new NestedScrollingChildHelper(UnConsumedView.this);
        helper.setNestedScrollingEnabled(true);
        return helper;
    });

    private NestedScrollingChildHelper getHelper() {
        return (NestedScrollingChildHelper) this.helperLazy.getValue();
    }

    /**
     * Reused on every move. They fill the consumed and offsetInWindow arguments in reverse of
     * their names: offsetBuffer receives what ancestors consume in pre-scroll, and consumedBuffer
     * receives the window offset.
     */
    public final int[] consumedBuffer = new int[]{0, 0};
    public final int[] offsetBuffer = new int[]{0, 0};

    public UnConsumedView(Context context) {
        super(context);
    }

    public UnConsumedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(attrs);
    }

    public UnConsumedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.UnConsumedView);
        // The current value (false by default) is used as the fallback, so an absent attribute
        // changes nothing.
        this.setAcceptChildNestedScroll(ta.getBoolean(R.styleable.UnConsumedView_acceptChildNestedScroll, this.getAcceptChildNestedScroll()));
        ta.recycle();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isNestedScrollingEnabled()) {
            return super.onTouchEvent(event);
        } else {
            VelocityTracker velocityTracker = this.getVelocityTracker();
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
            }

            // Multi-pointer actions carry an index and match none of the actions below.
            Integer action = event == null ? null : event.getAction();
            // Returning true on down keeps the rest of the gesture coming to this view.
            if (action != null && action == MotionEvent.ACTION_DOWN) {
                this.lastRawX = event.getRawX();
                this.lastRawY = event.getRawY();
                this.getHelper().startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                return true;
            } else if (action != null && action == MotionEvent.ACTION_MOVE) {
                // A move with no recorded position happens when a child got the down and this view
                // intercepted later; that first move only sets the start point.
                if (this.lastRawX == 0.0F && this.lastRawY == 0.0F) {
                    this.lastRawX = event.getRawX();
                    this.lastRawY = event.getRawY();
                    this.getHelper().startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                } else {
                    // last minus current, so moving the finger up gives a positive delta in the
                    // scroll direction. Example: last 500, now 487.6 gives deltaY 12.4.
                    float deltaX = this.lastRawX - event.getRawX();
                    float deltaY = this.lastRawY - event.getRawY();
                    // The cast truncates toward zero: 12.4 becomes 12 and -3.7 becomes -3.
                    int deltaIntX = (int) deltaX;
                    int deltaIntY = (int) deltaY;
                    // Zeroes offsetBuffer first, so stale values are not subtracted if the
                    // dispatch leaves the array untouched.
                    this.onPreScroll(deltaIntX, deltaIntY, this.offsetBuffer, this.consumedBuffer);
                    this.getHelper().dispatchNestedPreScroll(deltaIntX, deltaIntY, this.offsetBuffer, this.consumedBuffer);
                    // The distance left after ancestors' pre-scroll.
                    int leftX = deltaIntX - this.offsetBuffer[0];
                    int leftY = deltaIntY - this.offsetBuffer[1];
                    int tempConsumedX = this.consumeX(leftX);
                    int tempConsumedY = this.consumeY(leftY);
                    this.getHelper().dispatchNestedScroll(tempConsumedX, tempConsumedY, leftX - tempConsumedX, leftY - tempConsumedY, this.consumedBuffer);
                    // 保留取整丢掉的小数部分，下次移动时继续累计
                    this.lastRawX = event.getRawX() + deltaX - (float) deltaIntX;
                    // Example: 487.6 + 12.4 - 12 = 488.0, so the 0.4 lost to truncation is
                    // included in the next delta.
                    this.lastRawY = event.getRawY() + deltaY - (float) deltaIntY;
                }

                return super.onTouchEvent(event);
            } else if ((action != null && action == MotionEvent.ACTION_UP || action != null && action == MotionEvent.ACTION_CANCEL) && (this.lastRawX != 0.0F || this.lastRawY != 0.0F)) {
                velocityTracker = this.getVelocityTracker();
                if (velocityTracker != null) {
                    this.velocityTracker = null;
                    // Velocity is measured in pixels per second (units of 1000 ms), capped at the
                    // system maximum.
                    velocityTracker.computeCurrentVelocity(1000, this.getScaledMaximumFlingVelocity());
                    if (Math.abs(velocityTracker.getYVelocity()) > (float) this.getScaledMinimumFlingVelocity()) {
                        // Sent only when vertical speed exceeds the minimum. The values are
                        // negated to match the scroll direction used for the deltas.
                        this.getHelper().dispatchNestedPreFling(-velocityTracker.getXVelocity(), -velocityTracker.getYVelocity());
                    }

                    velocityTracker.clear();
                    velocityTracker.recycle();
                }

                // Resets the sentinel, so the next gesture starts fresh.
                this.lastRawX = 0.0F;
                this.lastRawY = 0.0F;
                this.getHelper().stopNestedScroll();
            }

            return super.onTouchEvent(event);
        }
    }

    /**
     * Hook returning how much of the leftover distance this view uses itself. Returning 0 reports
     * all of it to ancestors as unconsumed.
     */
    public int consumeX(int x) {
        return 0;
    }

    public int consumeY(int y) {
        return 0;
    }

    /**
     * Returns the first child, in index order, whose bounds in this view's coordinates contain the
     * point, or null. When children overlap, the lowest index wins.
     */
    public final View findChildAt(int x, int y) {
        Rect temp = new Rect();
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        while (true) {
            View child;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                child = iterator.next();
                temp.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            } while (!temp.contains(x, y));
            return child;
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.isNestedScrollingEnabled()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            Integer action = ev == null ? null : ev.getAction();
            if (action != null && action == MotionEvent.ACTION_DOWN) {
                this.isIntercepted = false;
                this.downRawX = ev.getRawX();
                this.downRawY = ev.getRawY();
                return super.onInterceptTouchEvent(ev);
            } else if (action != null && action == MotionEvent.ACTION_CANCEL || action != null && action == MotionEvent.ACTION_UP) {
                if (this.isIntercepted) {
                    this.isIntercepted = false;
                    return true;
                }
            } else {
                if (action != null && action == MotionEvent.ACTION_MOVE) {
                    if (this.isIntercepted) {
                        return true;
                    }

                    // Measured from the down point, not the last move. A positive deltaY means the
                    // finger moved up.
                    float deltaX = this.downRawX - ev.getRawX();
                    float deltaY = this.downRawY - ev.getRawY();
                    View downView = this.findChildAt((int) ev.getX(), (int) ev.getY());
                    // Intercepts once the drag passes the slop in a direction the child under the
                    // finger can no longer scroll. Example: with a slop of 16, a down at y 800 and
                    // a current y of 780 give deltaY 20, so the drag is taken if the child reports
                    // isScrolledToBottom.
                    if ((!(deltaX > (float) this.getScaledPagingTouchSlop()) || downView == null || !ViewExtFunKt.isScrolledToEnd(downView))
                            && (!(deltaX < (float) (-this.getScaledPagingTouchSlop())) || downView == null || !ViewExtFunKt.isScrolledToStart(downView))
                            && (!(deltaY > (float) this.getScaledPagingTouchSlop()) || downView == null || !ViewExtFunKt.isScrolledToBottom(downView))
                            && (!(deltaY < (float) (-this.getScaledPagingTouchSlop())) || downView == null || !ViewExtFunKt.isScrolledToTop(downView))) {
                        return super.onInterceptTouchEvent(ev);
                    }

                    this.isIntercepted = true;
                    return true;
                }
            }

            return super.onInterceptTouchEvent(ev);
        }
    }

    public boolean isNestedScrollingEnabled() {
        // Reads the View's own flag. When it is false, both touch methods fall back to the plain
        // layout behaviour.
        return super.isNestedScrollingEnabled();
    }

    public final boolean getAcceptChildNestedScroll() {
        return this.acceptChildNestedScroll;
    }

    public final void setAcceptChildNestedScroll(boolean flag) {
        this.acceptChildNestedScroll = flag;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Returning false refuses every nested scroll started by a descendant.
        return !this.acceptChildNestedScroll ? false : super.onStartNestedScroll(child, target, axes, type);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // 不处理子View未消费的滑动距离
    }

    /**
     * Base version reports nothing consumed by zeroing the first array. onTouchEvent passes
     * offsetBuffer as that array, so an override that writes here reduces the distance offered to
     * ancestors and to consumeX/consumeY.
     */
    public void onPreScroll(int dx, int dy, int[] consumed, int[] parentOffsetInWindow) {
        consumed[0] = 0;
        consumed[1] = 0;
    }
}
