/*
 * TextInputEditText that can be styled from XML attributes. The two attribute-taking constructors
 * read the BaseEditText styleable, first setting a typeface from an assets font path when one is
 * given, then passing the same TypedArray and the indexes of the ripple, per-state background,
 * corner, stroke and shape attributes to ViewStyleHelper.handleCustomViewBackground.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

import kotlin.text.StringsKt;

/**
 * 类描述：继承自  EditText <br/>
 *
 */
public class BaseEditText extends TextInputEditText {
    /**
     * Built from code, this constructor reads no attributes, so neither the font nor the
     * background styling is applied.
     */
    public BaseEditText(@NonNull Context context) {
        super(context);
    }

    public BaseEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyCustomAttributes(attrs);
    }

    public BaseEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomAttributes(attrs);
    }

    public final void applyCustomAttributes(@Nullable AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BaseEditText);
        // A missing or blank path leaves the default typeface and does not stop the background
        // step below.
        String roboto = ta.getString(R.styleable.BaseEditText_fontAssetsPath);
        if (roboto != null && !StringsKt.isBlank(roboto)) {
            ViewStyleHelper.setFontFromAssets(this, roboto);
        }
        // The indexes are positional, so their order must match the helper's parameters.
        ViewStyleHelper.handleCustomViewBackground(this,
                ta,
                R.styleable.BaseEditText_rippleColor,
                R.styleable.BaseEditText_unboundedRipple,

                R.styleable.BaseEditText_backgroundNormal,
                R.styleable.BaseEditText_backgroundPressed,
                R.styleable.BaseEditText_backgroundUnEnable,

                R.styleable.BaseEditText_cornerRadius,
                R.styleable.BaseEditText_cornerSizeTopLeft,
                R.styleable.BaseEditText_cornerSizeTopRight,
                R.styleable.BaseEditText_cornerSizeBottomLeft,
                R.styleable.BaseEditText_cornerSizeBottomRight,

                R.styleable.BaseEditText_strokeColor,
                R.styleable.BaseEditText_strokeWidth,

                R.styleable.BaseEditText_backgroundShape
        );
        // Recycled last, after both the font read and the helper have used the array.
        ta.recycle();
    }
}
