/*
 * Abstract base for custom views whose background comes from layout attributes. The inflation
 * constructors read the BaseView styleable and pass it to ViewStyleHelper, leaving everything else
 * to subclasses.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

@SuppressWarnings("unused")
abstract public class BaseView extends View {
    public BaseView(@NonNull Context context) {
        // No attributes, so the background helper is skipped.
        super(context);
    }

    public BaseView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        handleAttributes(attrs);
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleAttributes(attrs);
    }

    /**
     * Final, so subclasses cannot change how attributes are read; it runs during BaseView's
     * constructor, before any subclass field initializers.
     */
    public final void handleAttributes(AttributeSet attrs) {
        // 获取自定义属性集合
        Context context = getContext();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseView);
        ViewStyleHelper.handleCustomViewBackground(this, array,
                R.styleable.BaseView_rippleColor,
                R.styleable.BaseView_unboundedRipple,
                R.styleable.BaseView_backgroundNormal,
                R.styleable.BaseView_backgroundPressed,
                R.styleable.BaseView_backgroundUnEnable,
                R.styleable.BaseView_cornerRadius,
                R.styleable.BaseView_cornerSizeTopLeft,
                R.styleable.BaseView_cornerSizeTopRight,
                R.styleable.BaseView_cornerSizeBottomLeft,
                R.styleable.BaseView_cornerSizeBottomRight,
                R.styleable.BaseView_strokeColor,
                R.styleable.BaseView_strokeWidth,
                R.styleable.BaseView_backgroundShape
        );
        // Recycled after the helper finishes with the array.
        array.recycle();
    }
}
