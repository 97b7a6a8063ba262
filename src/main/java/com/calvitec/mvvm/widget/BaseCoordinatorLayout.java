/*
 * CoordinatorLayout whose background can be styled from XML attributes. The two attribute-taking
 * constructors obtain the BaseCoordinatorLayout styleable and hand the TypedArray to
 * ViewStyleHelper.handleCustomViewBackground, together with the indexes of the ripple, per-state
 * background, corner, stroke and shape attributes, and recycle it afterwards.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

/**
 * 类描述：扩展类 <br/>
 *
 */
public class BaseCoordinatorLayout extends CoordinatorLayout {
    /**
     * Built from code, this constructor reads no attributes, so no custom background is applied.
     */
    public BaseCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public BaseCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyCustomAttributes(attrs);
    }

    public BaseCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomAttributes(attrs);
    }

    public final void applyCustomAttributes(@Nullable AttributeSet attrs) {
        // The indexes below are positional arguments, so their order has to match the helper's
        // parameter list; a mismatch would make it read one attribute in place of another.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BaseCoordinatorLayout);
        //调用ViewStyleHelper中的方法
        ViewStyleHelper.handleCustomViewBackground(this,
                ta,
                R.styleable.BaseCoordinatorLayout_rippleColor,
                R.styleable.BaseCoordinatorLayout_unboundedRipple,

                R.styleable.BaseCoordinatorLayout_backgroundNormal,
                R.styleable.BaseCoordinatorLayout_backgroundPressed,
                R.styleable.BaseCoordinatorLayout_backgroundUnEnable,

                R.styleable.BaseCoordinatorLayout_cornerRadius,
                R.styleable.BaseCoordinatorLayout_cornerSizeTopLeft,
                R.styleable.BaseCoordinatorLayout_cornerSizeTopRight,
                R.styleable.BaseCoordinatorLayout_cornerSizeBottomLeft,
                R.styleable.BaseCoordinatorLayout_cornerSizeBottomRight,

                R.styleable.BaseCoordinatorLayout_strokeColor,
                R.styleable.BaseCoordinatorLayout_strokeWidth,

                R.styleable.BaseCoordinatorLayout_backgroundShape
        );
        // Recycled only after the helper returns, since it reads the array passed to it.
        ta.recycle();
    }
}
