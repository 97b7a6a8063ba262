/*
 * Subclasses DrawerLayout without adding behaviour; each of the three constructors forwards its
 * arguments unchanged to the matching superclass constructor.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 类描述：扩展类 <br/>
 *
 */
public class BaseDrawerLayout extends DrawerLayout {
    public BaseDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public BaseDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
