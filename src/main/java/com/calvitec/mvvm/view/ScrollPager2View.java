/*
 * Layout that pans its content horizontally by touch and then settles it at minus one page width,
 * zero or plus one page width. Touches go through a lazily built GestureDetector that uses this
 * view as its listener. onScroll moves the content directly, while a release (up or cancel) and a
 * fast horizontal fling each start the shared Scroller. computeScroll then applies the Scroller's
 * position frame by frame.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.calvitec.mvvm.widget.BaseLinearLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ScrollPager2View extends BaseLinearLayout implements GestureDetector.OnGestureListener {

    public final Lazy viewConfig = LazyKt.lazy(new ViewConfigurationInit(this));

    public final Lazy minFlingVelocity = LazyKt.lazy(new MinFlingVelocityInit(this));

    // fling速度阈值
    public final float flingThreshold = 2000f;

    public final Lazy scroller = LazyKt.lazy(new ScrollerInit(this));

    public final Lazy gestureDetector = LazyKt.lazy(new GestureDetectorInit(this));

    /**
     * Always strictly between -1 and 1, because onScroll keeps only the part that int truncation
     * drops.
     */
    private float scrollRemainderX;

    // 供懒加载初始化对象调用
    public static final ViewConfiguration viewConfigurationOf(ScrollPager2View view) {
        return view.getViewConfiguration();
    }

    public ScrollPager2View(Context context) {
        super(context);
    }

    public ScrollPager2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollPager2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ViewConfiguration getViewConfiguration() {
        return (ViewConfiguration) viewConfig.getValue();
    }


    private int getFlingVelocityOld() {
        return ((Number) minFlingVelocity.getValue()).intValue();
    }

    private Scroller getScroller() {
        return (Scroller) scroller.getValue();
    }

    private GestureDetector getGestureDetector() {
        return (GestureDetector) gestureDetector.getValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null event counts as neither up nor cancel. The snap starts before the detector sees
        // the event, so a fling detected on that same up aborts it and restarts the Scroller from
        // the current position.
        boolean cancel = (event != null && event.getAction() == MotionEvent.ACTION_UP) || (event != null && event.getAction() == MotionEvent.ACTION_CANCEL);
        if (cancel) {
            snapToPage();
        }
        return getGestureDetector().onTouchEvent(event);
    }

    /**
     * Picks the nearest of -width, 0 and width for X. With a width of 1000, a scrollX of 620
     * passes the half (500) and snaps to 1000, while a scrollX of -300 snaps to 0. Only X is
     * animated, because dy is 0.
     */
    public final void snapToPage() {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        int pageWidth = getWidth();
        int pageHeight = getHeight();
        int targetX;
        int targetY;
        int halfPageWidth = pageWidth / 2;
        int halfPageHeight = pageHeight / 2;

        // 确定目标X位置
        targetX = (scrollX > halfPageWidth) ? pageWidth : (scrollX < -halfPageWidth) ? -pageWidth : 0;
        targetY = ((scrollY > halfPageHeight) ? pageWidth : (scrollY < -halfPageHeight) ? -pageWidth : 0);
        // 计算滚动的距离
        int dx = targetX - scrollX;

        getScroller().startScroll(scrollX, scrollY, dx, 0);
        invalidate(); // 触发重绘以应用滚动
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the DOWN, so the detector goes on to report scrolls and flings for
        // this gesture through onTouchEvent.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only the horizontal distance is applied, and the fraction is carried to the next event.
        float totalX = distanceX + scrollRemainderX;
        // The cast truncates toward zero: a distanceX of 2.6 with a remainder of 0.7 gives a total
        // of 3.3, a step of 3 and a remainder of 0.3, while -1.4 gives a step of -1 and a
        // remainder of -0.4.
        int stepX = (int) totalX;
        scrollRemainderX = totalX - stepX;
        scrollBy(stepX, 0);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // GestureDetector gives velocity in pixels per second; slower flings leave the snap that
        // started on release in place.
        if (Math.abs(velocityX) > flingThreshold) {
            getScroller().abortAnimation();

            int scrollX = getScrollX();
            int scrollY = getScrollY();
            int targetX;
            int targetY;

            // A positive velocityX heads toward a lower scrollX: from 300 it goes to 0, and from 0
            // or below it goes to -width. A negative velocityX mirrors this: above 0 it goes to
            // width, otherwise to 0.
            if (velocityX > 0) {
                targetX = scrollX > 0 ? 0 : -getWidth();
            } else {
                targetX = scrollX > 0 ? getWidth() : 0;
            }
            if (velocityY > 0) {
                targetY = scrollY > 0 ? 0 : -getHeight();
            } else {
                targetY = scrollX > 0 ? getHeight() : 0;
            }

            // 计算滚动的距离
            int dx = targetX - scrollX;

            // 开始滚动
            getScroller().startScroll(scrollX, scrollY, dx, 0);
            invalidate(); // 触发重绘以应用滚动
        }

        return false;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (getScroller().computeScrollOffset()) {
            // Every step is applied, including the last one to the final X. Y is always forced to 0.
            if (!getScroller().isFinished() || getScroller().getCurrX() != getScrollX()) {
                scrollTo(getScroller().getCurrX(), 0);
                invalidate(); // 触发重绘以应用滚动
            }
        }
    }
}
