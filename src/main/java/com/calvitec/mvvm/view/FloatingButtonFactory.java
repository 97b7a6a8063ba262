/*
 * Lazy initializer that builds the scroll-to-top button for an AutoTopRecyclerView, using that
 * view's context; the view's Lazy field calls it once, on first access.
 */
package com.calvitec.mvvm.view;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloatingButtonFactory extends Lambda<FloatingActionButton> implements Function0<FloatingActionButton> {
    public final AutoTopRecyclerView owner;

    @Override
    public final FloatingActionButton invoke() {
        return new FloatingActionButton(owner.getContext());
    }

    public FloatingButtonFactory(AutoTopRecyclerView view) {
        super(0);
        this.owner = view;
    }


}
