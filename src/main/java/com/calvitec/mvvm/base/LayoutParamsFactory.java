package com.calvitec.mvvm.base;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutParamsFactory extends Lambda<FrameLayout.LayoutParams> implements Function0<FrameLayout.LayoutParams> {
    public static final LayoutParamsFactory INSTANCE = new LayoutParamsFactory();

    public LayoutParamsFactory() {
        super(0);
    }

    public final FrameLayout.LayoutParams invoke() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
        // prepareShow then sets the gravity.
        return new FrameLayout.LayoutParams(-1, -2);
    }
}
