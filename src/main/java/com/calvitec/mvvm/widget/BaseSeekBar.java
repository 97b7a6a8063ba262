/*
 * Seek bar subclass that adds no behavior of its own; each of its three constructors forwards
 * context, attributes and default style straight to AppCompatSeekBar, giving the package a common
 * seek bar type to extend.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

@SuppressWarnings("unused")
public class BaseSeekBar extends AppCompatSeekBar {

    public BaseSeekBar(@NonNull Context context) {
        super(context);
    }

    public BaseSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
