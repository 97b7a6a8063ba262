package com.calvitec.mvvm.view;

import android.view.GestureDetector;

import e.a0.c.a;
import e.a0.d.m;

/**
 * The owner is passed as the listener, so its own OnGestureListener methods receive the gestures.
 */
public final class GestureDetectorInit extends m<GestureDetector> implements a<GestureDetector> {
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
