/*
 * MaterialButtonToggleGroup subclass that adds nothing: its three constructors forward unchanged,
 * so it behaves exactly like its superclass.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * @Description 基础ButtonToggleGroup.
 */
public class BaseMaterialButtonToggleGroup extends MaterialButtonToggleGroup {

  public BaseMaterialButtonToggleGroup(Context context) {
    super(context);
  }

  public BaseMaterialButtonToggleGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseMaterialButtonToggleGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
