/*
 * MaterialButton that can take its typeface from a font file in the app's assets. The two
 * constructors that receive XML attributes read fontAssetsPath and, when it holds non-blank text,
 * pass it to ViewStyleHelper.setFontFromAssets.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.calvitec.mvvm.R;

import kotlin.text.StringsKt;

import app.ui.style.ViewStyleHelper;

/**
 * 类描述：支持从assets加载字体的 MaterialButton <br/>
 *
 */
public class BaseButton extends MaterialButton {
    /**
     * Built from code, this constructor reads no attributes, so no assets font is set.
     */
    public BaseButton(@NonNull Context context) {
        super(context);
    }

    public BaseButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(attrs);
    }

    public BaseButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFontAttributes(attrs);
    }

    public final void applyFontAttributes(@Nullable AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BaseButton);
        String fontName = ta.getString(R.styleable.BaseButton_fontAssetsPath);
        if (fontName != null && !StringsKt.isBlank(fontName)) {
            ViewStyleHelper.setFontFromAssets(this, fontName);
        }
        // Recycling must come after the last read from the array.
        ta.recycle();
    }
}
