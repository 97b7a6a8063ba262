package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.k.j.l;

import e.f_2;
import e.g_2;

public class RecyclerViewLayout extends BaseNestedScrollingParentLayout {
  /**
   * The helper is created on first use through HelperProvider.
   */
  public final f_2 helperLazy = g_2.b(new HelperProvider(this));
  public Boolean nestedScrollFlag;

  private l getHelper() {
    return (l) this.helperLazy.getValue();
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
  public boolean o(@NonNull View child, @NonNull View target, int axes, int type) {
    this.nestedScrollFlag = null;
    return true;
  }

  @Override
  public void j(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
    super.j(target, dx, dy, consumed, type);
  }

  @Override
  public void m(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
    super.m(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
  }
}
