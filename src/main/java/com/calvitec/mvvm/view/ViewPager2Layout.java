/*
 * Wraps a ViewPager2 and steers which ancestor may take a drag, so that a pager nested in another
 * pager or scrolling parent can still be swiped. The child pager, the touch slop and the pager
 * ancestor are each resolved through the supplier classes on first use and then cached.
 * onInterceptTouchEvent compares each drag with the inner pager's axis and tells the pager
 * ancestor whether to hold off, while its own return value always comes from the superclass.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.calvitec.mvvm.widget.BaseFrameLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 类描述：包裹viewPager2用于检测用户手势滑到的位置, 分发事件, 由于采用了懒加载, 所以只有第一次加载时才会有对应的ViewPager2 <br/>
 *
 */
public class ViewPager2Layout extends BaseFrameLayout {

    public final Lazy mTouchSlopLazy = LazyKt.lazy(new TouchSlopSupplier(this));
    private final int getMTouchSlop() {
        return ((Integer) mTouchSlopLazy.getValue()).intValue();
    }

    /**
     * Resolved once: a ViewPager2 added after the first touch is never seen, and a null result is
     * cached too.
     */
    public final Lazy mViewPager2Lazy = LazyKt.lazy(new ViewPager2Supplier(this));
    private final ViewPager2 getViewPager2() {
        return (ViewPager2) mViewPager2Lazy.getValue();
    }

    public final Lazy mParentViewLazy  = LazyKt.lazy(new ParentViewSupplier(this));
    private final ViewParent getParentView () {
        return (ViewParent) mParentViewLazy.getValue();
    }


    public ViewPager2Layout(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    public ViewPager2Layout(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager2Layout(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Walks up from startAncestor and stops at the first ViewPager2 or ViewPager, returning null
     * once the root is passed. If a SimpleSwitchView comes first, that view's parent is returned
     * instead, whatever its type.
     */
    public final ViewParent findPagerAncestor(ViewParent startAncestor) {
        ViewParent pagerParent;
        for (pagerParent = startAncestor;
             pagerParent != null && !(pagerParent instanceof ViewPager2) && !(pagerParent instanceof ViewPager);
             pagerParent = pagerParent.getParent()) {
             if (pagerParent instanceof SimpleSwitchView) {
                 pagerParent = ((SimpleSwitchView) pagerParent).getParent();
                 break;
             }
        }
        return pagerParent;
    }

    public float mDownX, mDownY;
    public boolean mIntercepting;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 vp2 = getViewPager2();
        if (vp2 == null || ev == null) {
            return super.onInterceptTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // On down it is the direct parent, not the pager ancestor, that is told not to
                // intercept, so the gesture reaches this layout until a move decides.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                float dx = Math.abs(x - mDownX);
                float dy = Math.abs(y - mDownY);
                boolean isVpHorizontal = vp2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
                // A drag belongs to the inner pager only past the slop and mainly along its axis.
                // Example, horizontal with slop 8: dx 20, dy 5 gives true and the ancestor is
                // blocked; dx 20, dy 30 gives false and the ancestor may take the drag.
                boolean isIntercepting = isVpHorizontal ?
                        (dx > getMTouchSlop() && dx > dy) :
                        (dy > getMTouchSlop() && dy > dx);

                mIntercepting = isIntercepting;
                ViewParent parent = getParentView();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(isIntercepting);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the direct parent so that the next gesture starts unblocked.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
