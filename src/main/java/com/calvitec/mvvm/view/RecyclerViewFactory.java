/*
 * Lazy initializer that creates the inner RecyclerView for an AutoTopRecyclerView, using that
 * view's context.
 */
package com.calvitec.mvvm.view;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecyclerViewFactory extends Lambda<RecyclerView> implements Function0<RecyclerView> {
    public final AutoTopRecyclerView owner;

    @Override
    public final RecyclerView invoke() {
        return new RecyclerView(owner.getContext());
    }

    public RecyclerViewFactory(AutoTopRecyclerView view) {
        super(0);
        this.owner = view;
    }

}
