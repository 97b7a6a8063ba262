/*
 * Material toolbar that, when inflated with attributes, reads its own styleable set and passes the
 * background-related indices to ViewStyleHelper, which applies the ripple, state backgrounds,
 * corners, stroke and shape.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

@SuppressWarnings("unused")
public class BaseToolBar extends MaterialToolbar {
    public BaseToolBar(@NonNull Context context) {
        // Created without attributes, so the background helper is not run.
        super(context);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handleAttributes(attrs);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleAttributes(attrs);
    }

    public final void handleAttributes(AttributeSet attrs) {
        // 获取自定义属性集合
        Context context = getContext();
        // Each index below belongs to the BaseToolBar styleable and matches the array obtained
        // here; indices from another view's set would read the wrong entries.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseToolBar);
        ViewStyleHelper.handleCustomViewBackground(this, array,
                R.styleable.BaseToolBar_rippleColor,
                R.styleable.BaseToolBar_unboundedRipple,
                R.styleable.BaseToolBar_backgroundNormal,
                R.styleable.BaseToolBar_backgroundPressed,
                R.styleable.BaseToolBar_backgroundUnEnable,
                R.styleable.BaseToolBar_cornerRadius,
                R.styleable.BaseToolBar_cornerSizeTopLeft,
                R.styleable.BaseToolBar_cornerSizeTopRight,
                R.styleable.BaseToolBar_cornerSizeBottomLeft,
                R.styleable.BaseToolBar_cornerSizeBottomRight,
                R.styleable.BaseToolBar_strokeColor,
                R.styleable.BaseToolBar_strokeWidth,
                R.styleable.BaseToolBar_backgroundShape
        );
        // Recycled after the helper has read every value it needs.
        array.recycle();
    }
}
