package com.calvitec.mvvm.view;

import android.widget.OverScroller;

import e.a0.c.a;
import e.a0.d.m;

/**
 * Supplies OverScrollLayout's OverScroller; every invoke builds a new one from the layout's
 * context.
 */
public final class ScrollerProvider extends m<OverScroller> implements a<OverScroller> {
  public final OverScrollLayout overScrollLayout;

  public ScrollerProvider(OverScrollLayout layout) {
    super(0);
    overScrollLayout = layout;
  }

  @Override
  public final OverScroller invoke() {
    return new OverScroller(this.overScrollLayout.getContext());
  }
}
