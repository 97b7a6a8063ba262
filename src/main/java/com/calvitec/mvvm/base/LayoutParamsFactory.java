/*
 * Kotlin zero-argument lambda whose shared INSTANCE builds fresh FrameLayout layout params on each
 * call; PopupWindowDialog holds it in a lazy delegate, so each window creates one params object
 * and reuses it for its root view.
 */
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
        // Full width and content height.
        // prepareShow then sets the gravity.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }
}
