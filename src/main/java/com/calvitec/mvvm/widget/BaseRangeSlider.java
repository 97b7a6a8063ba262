/*
 * RangeSlider subclass with no added behaviour; its constructors pass their arguments straight
 * through to the superclass.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.RangeSlider;

/**
 * @Description 基础RangeSlider.
 */
public class BaseRangeSlider extends RangeSlider {


  public BaseRangeSlider(Context context) {
    super(context);
  }

  public BaseRangeSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseRangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
