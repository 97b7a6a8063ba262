/*
 * ConstraintLayout whose background can be styled from XML attributes. The two attribute-taking
 * constructors obtain the BaseConstraintLayout styleable and pass the TypedArray, together with
 * the indexes for ripple, per-state backgrounds, corner sizes, stroke and shape, to
 * ViewStyleHelper.handleCustomViewBackground.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

/**
 * 类描述：扩展类 <br/>
 *
 */
public class BaseConstraintLayout extends ConstraintLayout {
    /**
     * Built from code, this constructor reads no attributes, so none of the custom background
     * handling runs.
     */
    public BaseConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyCustomAttributes(attrs);
    }

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomAttributes(attrs);
    }

    public final void applyCustomAttributes(@Nullable AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BaseConstraintLayout);
        // The indexes are passed by position, so their order must match the helper's parameters;
        // swapping two would make it read one attribute as another.
        ViewStyleHelper.handleCustomViewBackground(this,
                ta,
                R.styleable.BaseConstraintLayout_rippleColor,
                R.styleable.BaseConstraintLayout_unboundedRipple,

                R.styleable.BaseConstraintLayout_backgroundNormal,
                R.styleable.BaseConstraintLayout_backgroundPressed,
                R.styleable.BaseConstraintLayout_backgroundUnEnable,

                R.styleable.BaseConstraintLayout_cornerRadius,
                R.styleable.BaseConstraintLayout_cornerSizeTopLeft,
                R.styleable.BaseConstraintLayout_cornerSizeTopRight,
                R.styleable.BaseConstraintLayout_cornerSizeBottomLeft,
                R.styleable.BaseConstraintLayout_cornerSizeBottomRight,

                R.styleable.BaseConstraintLayout_strokeColor,
                R.styleable.BaseConstraintLayout_strokeWidth,

                R.styleable.BaseConstraintLayout_backgroundShape
        );

        // The array is recycled only after the helper returns, because the helper reads from it.
        ta.recycle();
    }
}
