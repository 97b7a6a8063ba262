/*
 * Lays out every child in one shared rectangle with width-to-height ratio childRatio, as large as
 * fits and centred inside the view. The ratio comes from the childRatio attribute, written as
 * "w:h" or as a single number, or from setChildRatio, which re-lays the children at once when the
 * view already has a size.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.view.ViewGroupKt;

import com.calvitec.mvvm.R;
import com.calvitec.mvvm.widget.BaseViewGroup;

import app.mvvm.MvvmConfig;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

/**
 * 功能介绍：根据比例计算布局内部view的尺寸
 */
public class RatioLayout extends BaseViewGroup {
  // 子view的宽高比
  public float childRatio = 1f;

  public final void setChildRatio(float ratio) {
    updateRatio(ratio, true);
  }

  public RatioLayout(@NonNull Context context) {
    this(context, null);
  }

  public RatioLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RatioLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defAttr) {
    super(context, attrs, defAttr);
    if (attrs == null) return;
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
    String ratio = typedArray.getString(R.styleable.RatioLayout_childRatio);
    if (ratio != null) {
      if (StringsKt.contains(ratio, ":", false)) {
        List<String> ratioArr = StringsKt.split(ratio, new String[]{":"}, false, 0);
        // A string such as "16:9" gives 16 / 9, about 1.78; any other part count, such as "1:2:3",
        // leaves the ratio at 1, and parse errors are caught and printed only when logging is
        // enabled.
        if (ratioArr.size() == 2) {
          try {
            updateRatio(Float.parseFloat(ratioArr.get(0)) / Float.parseFloat(ratioArr.get(1)),false);
          } catch (Throwable t) {
            if (MvvmConfig.instance.getLoggingEnabled()) t.printStackTrace();
          }
        }
      } else {
        try {
          updateRatio(Float.parseFloat(ratio),false);
        } catch (Throwable t) {
          if (MvvmConfig.instance.getLoggingEnabled()) t.printStackTrace();
        }
      }
    }
    typedArray.recycle();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int parentWidth = right - left;
    int parentHeight = bottom - top;
    layoutWithRatio(parentWidth, parentHeight, childRatio);
  }

  public final void layoutWithRatio(int parentWidth, int parentHeight, float ratio) {
    float parentRatio = (float) parentWidth / (float) parentHeight;
    // A ratio no wider than the view takes the full height with gaps at the sides. Example: 1000 x
    // 500 with ratio 1 gives a 500-wide rectangle from 250 to 750; 500 x 1000 takes the else
    // branch, a 500-tall rectangle from 250 to 750.
    if (ratio <= parentRatio) {
      float subW = ratio * parentHeight;
      float gap = (parentWidth - subW) / 2;
      layoutChildren((int) gap, 0, (int) (parentWidth - gap), parentHeight);
    } else {
      float subH = parentWidth / ratio;
      float gap = (parentHeight - subH) / 2;
      layoutChildren(0, (int) gap, parentWidth, (int) (parentHeight - gap));
    }
  }

  public final void layoutChildren(int left, int top, int right, int bottom) {
    for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext(); ) {
      View child = iterator.next();
      child.layout(left, top, right, bottom);
    }
  }

  public final void updateRatio(float ratio,boolean isLayout) {
    if (childRatio == ratio) return;
    childRatio = ratio;
    // The constructor passes false because the view has no size yet; the unchanged-value check
    // above skips needless layout work.
    if (!isLayout) return;
    if (getWidth() > 0 && getHeight() > 0) {
      layoutWithRatio(getWidth(), getHeight(), childRatio);
    }
  }

}
