/*
 * Builds a new OverScroller from the layout's context each time it is invoked; OverScrollLayout
 * wraps it in a lazy, so one scroller is created on first use.
 */
package com.calvitec.mvvm.view;

import android.widget.OverScroller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollerProvider extends Lambda<OverScroller> implements Function0<OverScroller> {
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
