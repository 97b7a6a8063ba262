/*
 * Subclasses MaterialCardView without adding behaviour; each of the three constructors forwards
 * its arguments unchanged to the matching superclass constructor.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

/**
 * 类描述：扩展类 <br/>
 *
 */
public class BaseCardView extends MaterialCardView {
    public BaseCardView(@NonNull Context context) {
        super(context);
    }

    public BaseCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
