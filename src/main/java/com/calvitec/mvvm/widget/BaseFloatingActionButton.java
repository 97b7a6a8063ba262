/*
 * Subclasses the Material FloatingActionButton without adding behaviour: each of the three
 * constructors forwards its arguments unchanged to the matching superclass constructor, so this
 * type can replace a FloatingActionButton in layouts.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 类描述：扩展的 FloatingActionButton <br/>
 *
 */
public class BaseFloatingActionButton extends FloatingActionButton {
    public BaseFloatingActionButton(@NonNull Context context) {
        super(context);
    }

    public BaseFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
