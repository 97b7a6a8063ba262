/*
 * Arranges its children in wrapping rows through one Flow helper that references them by view id.
 * The helper is either a BaseFlow found among the inflated children or one that getFlow builds
 * with defaults on first use. After inflation, and whenever setViews replaces the content, each
 * non-flow child's id is handed to the helper. The helper is attached first if it has no parent.
 * The setters just forward to it.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;

import androidx.core.view.ViewGroupKt;

import com.calvitec.mvvm.utils.activity.ViewExtFunKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description 流式布局,使用方法同BaseFlow.
 */
public class BaseFlowLayout extends BaseConstraintLayout {

  public BaseFlowLayout(Context context) {
    super(context);
  }

  public BaseFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Adds nothing to Flow; collectChildIds uses this type to pick the helper out of the children
   * instead of referencing it.
   */
  public static final class BaseFlow extends Flow {

    public BaseFlow(Context context) {
      super(context);
    }

    public BaseFlow(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public BaseFlow(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
    }
  }

  public BaseFlow flow;

  /**
   * Defaults are start/top alignment, 8dp gaps converted to pixels, packed chains with zero
   * horizontal bias, and wrapping into new chains when one is full.
   */
  public final BaseFlow getFlow() {
    BaseFlow current = flow;
    if (current == null) {
      current = new BaseFlow(getContext());
      current.setHorizontalAlign(Flow.HORIZONTAL_ALIGN_START);
      current.setVerticalAlign(Flow.VERTICAL_ALIGN_TOP);
      current.setHorizontalGap(ViewExtFunKt.dpToPxInt(8));
      current.setVerticalGap(ViewExtFunKt.dpToPxInt(8));
      current.setHorizontalStyle(Flow.CHAIN_PACKED);
      current.setVerticalStyle(Flow.CHAIN_PACKED);
      current.setHorizontalBias(0f);
      current.setWrapMode(Flow.WRAP_CHAIN);
    }
    flow = current;
    return current;
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    collectChildIds();
  }

  @Override
  public void onViewAdded(View child) {
    // Flow can only reference children that have an id, so one is generated before the superclass
    // handles the child.
    if (child != null && child.getId() == View.NO_ID) {
      child.setId(ViewGroup.generateViewId());
    }
    super.onViewAdded(child);
  }

  public final void collectChildIds() {
    List<Integer> ids = new ArrayList<>();
    for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext(); ) {
      View it = iterator.next();
      if (!(it instanceof BaseFlow)) {
        ids.add(it.getId());
      } else {
        // With several BaseFlow children the last one found wins.
        flow = (BaseFlow) it;
      }
    }
    setReferencedIds(ids);
  }

  private void setReferencedIds(List<Integer> ids) {
    BaseFlow flowNonNull = getFlow();
    // True for a newly built flow or one detached by the removeAllViews in setViews.
    if (flowNonNull.getParent() == null) {
      addView(flowNonNull);
    }
    flowNonNull.setReferencedIds(CollectionsKt.toIntArray(ids));
  }

  public final void setViews(List<? extends View> list) {
    removeAllViews();
    // removeAllViews has also detached the flow, and a null list returns before it is re-added.
    if (list == null) {
      return;
    }
    List<Integer> ids = new ArrayList<>();
    for (View it : list) {
      if (it == null) {
        continue;
      }
      if (it.getId() == View.NO_ID) {
        it.setId(ViewGroup.generateViewId());
      }
      addView(it);
      ids.add(it.getId());
    }
    setReferencedIds(ids);
  }

  public final void setHorizontalGap(int value) {
    getFlow().setHorizontalGap(value);
  }

  public final void setVerticalGap(int value) {
    getFlow().setVerticalGap(value);
  }

  public final void setVerticalAlign(int value) {
    getFlow().setVerticalAlign(value);
  }

  public final void setHorizontalAlign(int value) {
    getFlow().setHorizontalAlign(value);
  }

  public final void setOrientation(int value) {
    getFlow().setOrientation(value);
  }

  public final void setHorizontalBias(float value) {
    getFlow().setHorizontalBias(value);
  }

  public final void setVerticalBias(float value) {
    getFlow().setVerticalBias(value);
  }

}
