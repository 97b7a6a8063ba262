/*
 * FrameLayout whose XML-inflated instances read the BaseFrameLayout styleable and pass the
 * background attribute indices (ripple, per-state backgrounds, corner sizes, stroke, shape) to
 * ViewStyleHelper to build their background.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

/**
 * @Description 基础FrameLayout,提供一些列属性扩展,配合ViewStyleHelper使用.
 */
public class BaseFrameLayout extends FrameLayout {

  /**
   * Built from code there is no AttributeSet, so no styled background is applied.
   */
  public BaseFrameLayout(Context context) {
    super(context);
  }

  public BaseFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }

  /**
   * Only the indices are passed; ViewStyleHelper reads the values itself, so it has to be done
   * with the array before it is recycled below.
   */
  public final void applyAttributes(AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseFrameLayout);
    ViewStyleHelper.handleCustomViewBackground(
      this,
      typedArray,
      R.styleable.BaseFrameLayout_rippleColor,
      R.styleable.BaseFrameLayout_unboundedRipple,
      R.styleable.BaseFrameLayout_backgroundNormal,
      R.styleable.BaseFrameLayout_backgroundPressed,
      R.styleable.BaseFrameLayout_backgroundUnEnable,
      R.styleable.BaseFrameLayout_cornerRadius,
      R.styleable.BaseFrameLayout_cornerSizeTopLeft,
      R.styleable.BaseFrameLayout_cornerSizeTopRight,
      R.styleable.BaseFrameLayout_cornerSizeBottomLeft,
      R.styleable.BaseFrameLayout_cornerSizeBottomRight,
      R.styleable.BaseFrameLayout_strokeColor,
      R.styleable.BaseFrameLayout_strokeWidth,
      R.styleable.BaseFrameLayout_backgroundShape
    );
    typedArray.recycle();
  }


}
