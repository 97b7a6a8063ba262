/*
 * Decides whether an enclosing ViewPager2 may take a gesture from a child that scrolls along the
 * same axis. handleTouch runs on every intercepted event: it picks the view to test (the
 * listener's result or the first child), stops when needsInterception finds nothing to scroll, and
 * takes the pager axis from parentViewOrientation or else from the nearest ancestor ViewPager2.
 * ACTION_DOWN stores downX and downY and blocks the parent; later ACTION_MOVE events measure from
 * that stored point. The result of super.onInterceptTouchEvent is returned unchanged, so only the
 * parent's permission is altered.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.calvitec.mvvm.R;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseFrameLayout;

import kotlin.jvm.functions.Function1;

/**
 * 功能介绍：ViewPager2 与 RecyclerView 同向滑动解决方案
 */
public class NestedScrollableCompat extends BaseFrameLayout {
  public float downX, downY;
  /**
   * Scaled touch slop from ViewConfiguration; a scaled drag distance must exceed it before a move
   * changes the parent's permission.
   */
  public int touchSlop;

  /**
   * 控制拦截事件的频度，拖动距离在 ViewPager2 方向上按此比例缩放后再与 touchSlop 比较
   * 调至0将不处理拦截
   */
  public float thresholdRatio = 0.5f;
  /**
   * Null means the orientation is looked up from the ancestor ViewPager2 on every event; a value
   * set from XML or the setter replaces that lookup.
   */
  public Integer parentViewOrientation;
  public Function1<? super MotionEvent, ? extends View> handleChildListener;

  public NestedScrollableCompat(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    initAttributes(attrs);
  }

  public NestedScrollableCompat(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    initAttributes(attrs);
  }

  public NestedScrollableCompat(@NonNull Context context) {
    super(context);
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  public final void initAttributes(@Nullable AttributeSet attrs) {
    if (attrs == null) return;
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NestedScrollableCompat);
    setThresholdRatio(typedArray.getFloat(R.styleable.NestedScrollableCompat_thresholdRatio, getThresholdRatio()));
    // -1 marks the attribute as absent, which leaves parentViewOrientation null so the ancestor
    // lookup is used.
    int orientation = typedArray.getInt(R.styleable.NestedScrollableCompat_parentViewOrientation, -1);
    if (orientation != -1) {
      setParentViewOrientation(orientation);
    }
    typedArray.recycle();
  }

  public final boolean needsInterception(View view) {
    if (view == null) return false;
    // False only when the view reports top, bottom, start and end all reached at once, as with
    // content that fits; any unreached edge returns true.
    return !ViewExtFunKt.isScrolledToTop(view) || !ViewExtFunKt.isScrolledToBottom(view) || !ViewExtFunKt.isScrolledToStart(view) || !ViewExtFunKt.isScrolledToEnd(view);
  }

  private ViewPager2 getParentViewPager() {
    View v;
    ViewParent parent = getParent();
    if (parent instanceof View) {
      v = (View) parent;
    } else {
      v = null;
    }
    // Climbs until a ViewPager2 is found or a parent is not a View, giving null when no ancestor
    // pager exists.
    while ((v != null) && !(v instanceof ViewPager2)) {
      ViewParent p = v.getParent();
      if (p instanceof View) {
        v = (View) p;
      } else {
        v = null;
      }
    }
    return v instanceof ViewPager2 ? (ViewPager2) v : null;
  }

  public final View getHandleChild(MotionEvent ev) {
    if (this.handleChildListener != null) {
      return this.handleChildListener != null ? this.handleChildListener.invoke(ev) : null;
    } else {
      return getChildCount() > 0 ? getChildAt(0) : null;
    }
  }

  public final float getThresholdRatio() {
    return this.thresholdRatio;
  }

  public final void setThresholdRatio(float thresholdRatio) {
    this.thresholdRatio = thresholdRatio;
  }

  public final Integer getParentViewOrientation() {
    return this.parentViewOrientation;
  }

  public final void setParentViewOrientation(Integer parentViewOrientation) {
    this.parentViewOrientation = parentViewOrientation;
  }

  public final void setOnGetHandleChildListener(@Nullable Function1<? super MotionEvent, ? extends View> listener) {
    this.handleChildListener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(@NonNull MotionEvent e) {
    handleTouch(e);
    return super.onInterceptTouchEvent(e);
  }

  public final void handleTouch(MotionEvent ev) {
    if (this.thresholdRatio == 0.0F) return;
    View handleChild = getHandleChild(ev);
    if (handleChild == null) return;
    if (!needsInterception(handleChild)) return;
    Integer orientation = this.parentViewOrientation;
    if (orientation == null) {
      ViewPager2 viewPager2 = this.getParentViewPager();
      orientation = viewPager2 != null ? viewPager2.getOrientation() : null;
      if (orientation == null) return;
    }
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      downX = ev.getX();
      downY = ev.getY();
      // The parent is blocked from the first event, so the child keeps the gesture until a move is
      // long enough to decide.
      getParent().requestDisallowInterceptTouchEvent(true);
    } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
      float xDiff = ev.getX() - downX;
      float yDiff = ev.getY() - downY;

      boolean vpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

      // Only the distance along the pager's axis is scaled. Example: horizontal pager, ratio 0.5,
      // slop 8, a move of 20 right and 12 down gives xDiff 10 and yDiff 12; both exceed the slop
      // and yDiff is larger, so the parent stays blocked and the child scrolls.
      xDiff = Math.abs(xDiff) * (vpHorizontal ? thresholdRatio : 1f);
      yDiff = Math.abs(yDiff) * (!vpHorizontal ? thresholdRatio : 1f);

      /**
       *  x y 轴同时滑动时，按斜率断定向哪个方向滑动，一同传递给主ViewPager2
       *
       */
      if (xDiff > touchSlop || yDiff > touchSlop) {
        if (vpHorizontal) {
          getParent().requestDisallowInterceptTouchEvent(yDiff > xDiff);
        } else {
          // A vertical pager mirrors this: the parent stays blocked only while the scaled sideways
          // distance beats the scaled vertical one.
          getParent().requestDisallowInterceptTouchEvent(xDiff > yDiff);
        }
      }
    }
  }

}
