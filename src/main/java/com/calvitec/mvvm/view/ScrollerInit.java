/*
 * Lazy initializer that creates the Scroller ScrollPager2View uses to animate snaps and flings,
 * built from the owner's context on first use.
 */
package com.calvitec.mvvm.view;

import android.widget.Scroller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollerInit extends Lambda<Scroller> implements Function0<Scroller> {
    public final ScrollPager2View owner;

    public ScrollerInit(ScrollPager2View scrollPager2View) {
        super(0);
        this.owner = scrollPager2View;
    }

    @Override
    public final Scroller invoke() {
        return new Scroller(this.owner.getContext());
    }
}
