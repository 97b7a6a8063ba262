/*
 * Nested-scrolling parent that accepts each nested scroll offered to it, whatever the axes, and
 * leaves pre-scroll and scroll handling to the base class. It also holds a
 * NestedScrollingChildHelper that is built lazily through HelperProvider with nested scrolling
 * enabled.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.view.NestedScrollingChildHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

public class RecyclerViewLayout extends BaseNestedScrollingParentLayout {
  public final Lazy helperLazy = LazyKt.lazy(new HelperProvider(this));
  /**
   * Cleared to null at the start of each nested scroll; no other value is assigned to it in this
   * class.
   */
  public Boolean nestedScrollFlag;

  private NestedScrollingChildHelper getHelper() {
    return (NestedScrollingChildHelper) this.helperLazy.getValue();
  }

  public RecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public RecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public RecyclerViewLayout(@NonNull Context context) {
    super(context);
  }

  @Override
  public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
    // Returning true for every axis and type means child scrolls offered here are always accepted,
    // regardless of direction.
    this.nestedScrollFlag = null;
    return true;
  }

  @Override
  public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
    super.onNestedPreScroll(target, dx, dy, consumed, type);
  }

  @Override
  public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
    super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
  }
}
