/*
 * Material text view that applies layout attributes at inflation: an optional font loaded from
 * assets, a marquee flag and the shared background styling. The marquee flag feeds isFocused,
 * which reports the view as focused while the flag is set.
 */
package com.calvitec.mvvm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

import kotlin.text.StringsKt;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public class BaseTextView extends MaterialTextView {

    // When true, isFocused returns true whatever the real focus is, so the marquee scrolling that
    // TextView runs only for focused or selected views keeps going.
    public boolean marqueeText = false;

    public final boolean getMarqueeText() {
        return marqueeText;
    }

    public final void setMarqueeText(boolean marqueeText) {
        this.marqueeText = marqueeText;
    }

    public BaseTextView(@NonNull Context context) {
        super(context);
    }

    public BaseTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handleTextViewAttributes(attrs);
    }

    public BaseTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleTextViewAttributes(attrs);
    }

    public final void handleTextViewAttributes(AttributeSet attrs) {
        // 获取自定义属性集合
        @SuppressLint("Recycle")
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseTextView);
        final String file = array.getString(R.styleable.BaseTextView_fontAssetsPath);
        // Null paths and blank paths, such as spaces only, are skipped, so no font load is
        // attempted.
        if (!(file == null || StringsKt.isBlank(file))) {
            ViewStyleHelper.setFontFromAssets(this, file);
        }
        // The default is the current field value, which is false at construction, so leaving out
        // the attribute keeps the marquee off.
        boolean marqueeText = array.getBoolean(R.styleable.BaseTextView_canMarqueeText, this.getMarqueeText());
        this.setMarqueeText(marqueeText);
        ViewStyleHelper.handleCustomViewBackground(this, array,
                R.styleable.BaseTextView_rippleColor,
                R.styleable.BaseTextView_unboundedRipple,
                R.styleable.BaseTextView_backgroundNormal,
                R.styleable.BaseTextView_backgroundPressed,
                R.styleable.BaseTextView_backgroundUnEnable,
                R.styleable.BaseTextView_cornerRadius,
                R.styleable.BaseTextView_cornerSizeTopLeft,
                R.styleable.BaseTextView_cornerSizeTopRight,
                R.styleable.BaseTextView_cornerSizeBottomLeft,
                R.styleable.BaseTextView_cornerSizeBottomRight,
                R.styleable.BaseTextView_strokeColor,
                R.styleable.BaseTextView_strokeWidth,
                R.styleable.BaseTextView_backgroundShape
        );
        // Recycled last, after both the font read and the background read.
        array.recycle();
    }

    @Override
    public boolean isFocused() {
        return marqueeText || super.isFocused();
    }
}
