/*
 * Material slider subclass with no added behavior; its three constructors pass context, attributes
 * and default style directly to Slider, so the package has its own slider type to build on.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.slider.Slider;

@SuppressWarnings("unused")
public class BaseSlider extends Slider {
    public BaseSlider(@NonNull Context context) {
        super(context);
    }

    public BaseSlider(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSlider(@NonNull Context context, @Nullable AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }
}
