/*
 * Lets an enclosing ViewPager2 and the first child share gestures along the pager's axis. Each
 * intercepted event reaches handleTouch, which finds the ancestor pager anew, stops if the child
 * cannot scroll either way on that axis, and otherwise blocks the parent on ACTION_DOWN. On
 * ACTION_MOVE, once a scaled distance passes touchSlop, a drag across the pager axis frees the
 * parent. A drag along it keeps the child only while the child can still scroll that way.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.calvitec.mvvm.widget.BaseFrameLayout;

/**
 * 功能介绍：ViewPager 嵌套部分
 */
public class NestedScrollableHost extends BaseFrameLayout {

  public int touchSlop;
  public float downX, downY;

  public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  public NestedScrollableHost(@NonNull Context context) {
    super(context);
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  /**
   * Walks up through View parents to the nearest ViewPager2, or null when the hierarchy holds
   * none.
   */
  private ViewPager2 getParentViewPager() {
    View v;
    ViewParent parent = getParent();
    if (parent instanceof View) {
      v = (View) parent;
    } else {
      v = null;
    }
    while ((v != null && !(v instanceof ViewPager2))) {
      ViewParent p = v.getParent();
      if (p instanceof View) {
        v = (View) p;
      } else {
        v = null;
      }
    }
    return v instanceof ViewPager2 ? (ViewPager2) v : null;
  }

  private View getChild() {
    return (getChildCount() > 0) ? getChildAt(0) : null;
  }

  /**
   * Any orientation other than horizontal or vertical throws. The
   * sign is flipped because a positive finger delta scrolls content toward the negative direction.
   */
  public final boolean canScrollInDirection(int orientation, float direction) {
    int sign = -((int) Math.signum(direction));
    boolean canScroll;
    switch (orientation) {
      case ViewPager2.ORIENTATION_HORIZONTAL: {
        View child = getChild();
        canScroll = child != null && child.canScrollHorizontally(sign);
        break;
      }
      case ViewPager2.ORIENTATION_VERTICAL: {
        View child = getChild();
        canScroll = child != null && child.canScrollVertically(sign);
        break;
      }
      default:
        throw new IllegalArgumentException();
    }
    return canScroll;
  }

  @Override
  public boolean onInterceptTouchEvent(@NonNull MotionEvent e) {
    handleTouch(e);
    return super.onInterceptTouchEvent(e);
  }

  public final void handleTouch(MotionEvent ev) {
    Integer orientation;
    ViewPager2 viewPager2 = this.getParentViewPager();
    orientation = viewPager2 != null ? viewPager2.getOrientation() : null;
    if (orientation == null) return;
    // Testing both signs asks whether the child scrolls at all along the pager axis; if it does
    // not, the event is left to the pager.
    boolean canScroll = canScrollInDirection(orientation, -1f) || canScrollInDirection(orientation, 1f);
    if (!canScroll) {
      return;
    }
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      downX = ev.getX();
      downY = ev.getY();
      getParent().requestDisallowInterceptTouchEvent(true);
    } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
      float dx = ev.getX() - downX;
      float dy = ev.getY() - downY;

      boolean vpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

      // Halving the pager-axis distance means a drag must be more than twice as long along that
      // axis to count as along it. Example, horizontal pager, slop 8: a move of 10 right and 20
      // down gives dx 5 and dy 20, a cross-axis drag, so the parent may intercept; 30 right and 4
      // down gives dx 15 and dy 4 and goes on to the scroll check.
      dx = Math.abs(dx) * (vpHorizontal ? 0.5f : 1f);
      dy = Math.abs(dy) * (!vpHorizontal ? 0.5f : 1f);

      if (dx > touchSlop || dy > touchSlop) {
        if (vpHorizontal == (dy > dx)) {
          getParent().requestDisallowInterceptTouchEvent(false);
        } else {
          // Along the pager axis, the child keeps the gesture only while canScrollInDirection
          // holds for the signed distance.
          if (canScrollInDirection(orientation, (vpHorizontal ? ev.getX() - downX : ev.getY() - downY))) {
            getParent().requestDisallowInterceptTouchEvent(true);
          } else {
            getParent().requestDisallowInterceptTouchEvent(false);
          }
        }
      }
    }
  }


}
