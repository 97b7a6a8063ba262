/*
 * Tab layout subclass with no behavior of its own; its three constructors hand context, attributes
 * and default style attribute straight to the material TabLayout, giving the package a shared tab
 * type.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unused")
public class BaseTabLayout extends TabLayout {
    public BaseTabLayout(@NonNull Context context) {
        super(context);
    }

    public BaseTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
