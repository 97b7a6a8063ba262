/*
 * Click action for one bottom-navigation item. On a tap it compares the holder's position with the
 * adapter's current selection and, if they differ, either updates the selection directly or asks
 * the bound pager to switch pages.
 */
package com.calvitec.mvvm.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final BottomNavigateView.ItemHolder holder;
    public final BottomNavigateView.ItemAdapter adapter;
    public final BottomNavigateView view;

    @Override
    public Unit invoke(View it) {
        // The layout position is read at click time, not at bind time, so the value matches the
        // item the holder currently shows.
        int newSelectPosition = this.holder.getLayoutPosition();
        if (newSelectPosition != BottomNavigateView.ItemAdapter.getSelectedPosition(this.adapter)) {
            if (BottomNavigateView.viewPagerOf(this.view) == null && BottomNavigateView.viewPager2Of(this.view) == null) {
                this.adapter.updateSelection(newSelectPosition);
            } else {
                this.view.selectIndex(newSelectPosition, BottomNavigateView.smoothScrollingOf(this.view));
            }
        }

        return Unit.INSTANCE;
    }

    public ItemClickHandler(BottomNavigateView.ItemHolder holder, BottomNavigateView.ItemAdapter adapter, BottomNavigateView view) {
        super(1);
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }
}
