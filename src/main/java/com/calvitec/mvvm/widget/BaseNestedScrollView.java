/*
 * NestedScrollView that, when inflated from XML, reads the BaseNestedScrollView styleable. It
 * gives ViewStyleHelper the indices of its ripple, state background, corner, stroke and shape
 * attributes so the helper can build a styled background.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

/**
 * @Description 基础NestedScrollView,提供一些列属性扩展,配合ViewStyleHelper使用.
 */
public class BaseNestedScrollView extends NestedScrollView {

  /**
   * Code-created instances get no AttributeSet and so keep the default background.
   */
  public BaseNestedScrollView(Context context) {
    super(context);
  }

  public BaseNestedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public BaseNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyAttributes(attrs);
  }

  /**
   * Indices are resolved against this class's own styleable, so each Base widget needs its own
   * matching attribute set; the array is recycled once the helper returns.
   */
  public final void applyAttributes(AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseNestedScrollView);
    ViewStyleHelper.handleCustomViewBackground(
      this,
      typedArray,
      R.styleable.BaseNestedScrollView_rippleColor,
      R.styleable.BaseNestedScrollView_unboundedRipple,
      R.styleable.BaseNestedScrollView_backgroundNormal,
      R.styleable.BaseNestedScrollView_backgroundPressed,
      R.styleable.BaseNestedScrollView_backgroundUnEnable,
      R.styleable.BaseNestedScrollView_cornerRadius,
      R.styleable.BaseNestedScrollView_cornerSizeTopLeft,
      R.styleable.BaseNestedScrollView_cornerSizeTopRight,
      R.styleable.BaseNestedScrollView_cornerSizeBottomLeft,
      R.styleable.BaseNestedScrollView_cornerSizeBottomRight,
      R.styleable.BaseNestedScrollView_strokeColor,
      R.styleable.BaseNestedScrollView_strokeWidth,
      R.styleable.BaseNestedScrollView_backgroundShape
    );
    typedArray.recycle();
  }

}
