/*
 * Lazy initializer that builds the GestureDetector for a ScrollPager2View. It passes that view
 * both as the source of the context and as the listener that receives onDown, onScroll and
 * onFling.
 */
package com.calvitec.mvvm.view;

import android.view.GestureDetector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GestureDetectorInit extends Lambda<GestureDetector> implements Function0<GestureDetector> {
    public final ScrollPager2View owner;

    public GestureDetectorInit(ScrollPager2View scrollPager2View) {
        super(0);
        this.owner = scrollPager2View;
    }

    @Override
    public final GestureDetector invoke() {
        return new GestureDetector(this.owner.getContext(), this.owner);
    }
}
