/*
 * Subclasses the Material AppBarLayout without adding behaviour: each of the three constructors
 * passes its arguments straight to the matching superclass constructor, giving a shared base type
 * to extend.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 类描述：扩展的 AppBarLayout <br/>
 *
 */
public class BaseAppBarLayout extends AppBarLayout {
    public BaseAppBarLayout(@NonNull Context context) {
        super(context);
    }

    public BaseAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
