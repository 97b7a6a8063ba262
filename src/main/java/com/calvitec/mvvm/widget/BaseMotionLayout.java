/*
 * MotionLayout subclass with no added behaviour; each constructor passes its arguments straight to
 * the superclass.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * @Description 基础MotionLayout.
 */
public class BaseMotionLayout extends MotionLayout {

  public BaseMotionLayout(Context context) {
    super(context);
  }

  public BaseMotionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
