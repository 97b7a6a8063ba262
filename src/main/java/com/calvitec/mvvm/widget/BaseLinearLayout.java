/*
 * LinearLayout that, when inflated with attributes, reads the BaseLinearLayout styleable. It
 * passes ViewStyleHelper the indices for ripple, state backgrounds, corners, stroke and shape so
 * the helper builds the background.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

/**
 * @Description 基础LinearLayout,提供一些列属性扩展,配合ViewStyleHelper使用.
 */
public class BaseLinearLayout extends LinearLayout {

  /**
   * No AttributeSet here, so the styled background is skipped.
   */
  public BaseLinearLayout(Context context) {
    super(context);
  }

  public BaseLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }

  /**
   * The array is recycled only after ViewStyleHelper returns, because the helper reads its values
   * from it.
   */
  public final void applyAttributes(AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseLinearLayout);
    ViewStyleHelper.handleCustomViewBackground(
      this,
      typedArray,
      R.styleable.BaseLinearLayout_rippleColor,
      R.styleable.BaseLinearLayout_unboundedRipple,
      R.styleable.BaseLinearLayout_backgroundNormal,
      R.styleable.BaseLinearLayout_backgroundPressed,
      R.styleable.BaseLinearLayout_backgroundUnEnable,
      R.styleable.BaseLinearLayout_cornerRadius,
      R.styleable.BaseLinearLayout_cornerSizeTopLeft,
      R.styleable.BaseLinearLayout_cornerSizeTopRight,
      R.styleable.BaseLinearLayout_cornerSizeBottomLeft,
      R.styleable.BaseLinearLayout_cornerSizeBottomRight,
      R.styleable.BaseLinearLayout_strokeColor,
      R.styleable.BaseLinearLayout_strokeWidth,
      R.styleable.BaseLinearLayout_backgroundShape
    );
    typedArray.recycle();
  }

}
