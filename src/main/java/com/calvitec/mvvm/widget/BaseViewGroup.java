/*
 * Abstract base for layouts whose background comes from layout attributes. The inflation
 * constructors read the BaseViewGroup styleable and pass it to ViewStyleHelper. Subclasses still
 * have to implement onLayout, which ViewGroup leaves abstract.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

@SuppressWarnings("unused")
abstract public class BaseViewGroup extends ViewGroup {

    public BaseViewGroup(Context context) {
        // Without attributes the background helper is not run.
        super(context);
    }

    public BaseViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handleAttributes(attrs);
    }

    public BaseViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleAttributes(attrs);
    }

    public final void handleAttributes(AttributeSet attrs) {
        // 获取自定义属性集合
        Context context = getContext();
        // The indices below must come from R.styleable.BaseViewGroup so that they match this
        // array's positions.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseViewGroup);
        ViewStyleHelper.handleCustomViewBackground(this, array,
                R.styleable.BaseViewGroup_rippleColor,
                R.styleable.BaseViewGroup_unboundedRipple,
                R.styleable.BaseViewGroup_backgroundNormal,
                R.styleable.BaseViewGroup_backgroundPressed,
                R.styleable.BaseViewGroup_backgroundUnEnable,
                R.styleable.BaseViewGroup_cornerRadius,
                R.styleable.BaseViewGroup_cornerSizeTopLeft,
                R.styleable.BaseViewGroup_cornerSizeTopRight,
                R.styleable.BaseViewGroup_cornerSizeBottomLeft,
                R.styleable.BaseViewGroup_cornerSizeBottomRight,
                R.styleable.BaseViewGroup_strokeColor,
                R.styleable.BaseViewGroup_strokeWidth,
                R.styleable.BaseViewGroup_backgroundShape
        );
        // Recycled once the helper is done reading.
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates, so the group sizes itself from the measure specs without measuring any
        // child; subclasses that hold children must measure them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
