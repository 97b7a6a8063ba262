/*
 * Subclasses the Material BottomAppBar without adding behaviour: each of the three constructors
 * passes its arguments unchanged to the matching superclass constructor, so layouts can use this
 * type wherever a BottomAppBar fits.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * 类描述：扩展的 BottomAppBar <br/>
 *
 */
public class BaseBottomAppBar extends BottomAppBar {
    public BaseBottomAppBar(@NonNull Context context) {
        super(context);
    }

    public BaseBottomAppBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBottomAppBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
