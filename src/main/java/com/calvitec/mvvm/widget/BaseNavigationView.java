/*
 * NavigationView subclass with no added behaviour; all three constructors hand their arguments
 * unchanged to the superclass.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

/**
 * @Description 基础NavigationView.
 */
public class BaseNavigationView extends NavigationView {

  public BaseNavigationView(Context context) {
    super(context);
  }

  public BaseNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
