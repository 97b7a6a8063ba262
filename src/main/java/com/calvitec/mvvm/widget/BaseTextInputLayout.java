/*
 * Text input layout that, when inflated with attributes, reads its own styleable set and passes
 * each background-related index to the shared ViewStyleHelper. The helper then applies the ripple,
 * state backgrounds, corners, stroke and shape.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

@SuppressWarnings("unused")
public class BaseTextInputLayout extends TextInputLayout {
    public BaseTextInputLayout(@NonNull Context context) {
        // There are no attributes here, so no background styling is applied.
        super(context);
    }

    public BaseTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handleAttributes(attrs);
    }

    public BaseTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleAttributes(attrs);
    }

    public final void handleAttributes(AttributeSet attrs) {
        // 获取自定义属性集合
        Context context = getContext();
        // The indices passed below are positions in this styleable array, so they must come from
        // R.styleable.BaseTextInputLayout and not from another view's set.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseTextInputLayout);
        ViewStyleHelper.handleCustomViewBackground(this, array,
                R.styleable.BaseTextInputLayout_rippleColor,
                R.styleable.BaseTextInputLayout_unboundedRipple,
                R.styleable.BaseTextInputLayout_backgroundNormal,
                R.styleable.BaseTextInputLayout_backgroundPressed,
                R.styleable.BaseTextInputLayout_backgroundUnEnable,
                R.styleable.BaseTextInputLayout_cornerRadius,
                R.styleable.BaseTextInputLayout_cornerSizeTopLeft,
                R.styleable.BaseTextInputLayout_cornerSizeTopRight,
                R.styleable.BaseTextInputLayout_cornerSizeBottomLeft,
                R.styleable.BaseTextInputLayout_cornerSizeBottomRight,
                R.styleable.BaseTextInputLayout_strokeColor,
                R.styleable.BaseTextInputLayout_strokeWidth,
                R.styleable.BaseTextInputLayout_backgroundShape
        );

        // Recycled only after the helper returns, because the helper reads values from the array;
        // the array must not be used afterwards.
        array.recycle();
    }
}
