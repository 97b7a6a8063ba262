/*
 * Binds the HomeItem list to BottomNavigateView tabs. Each tab is inflated from a layout
 * containing tvName. Its text comes from the item name, and its color switches between two color
 * resources depending on whether the tab is selected.
 */
package com.telvivik.maintenance.module.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.view.BottomNavigateView;

import app.ui.util.ResourceKt;

import java.util.List;

public final class BottomMenuAdapter extends BottomNavigateView.Adapter<MainActivity.HomeItem<?>> {
    public BottomMenuAdapter(List<MainActivity.HomeItem<?>> dataList) {
        super(dataList);
    }

    @Override
    public View createItemView(ViewGroup parent, ViewGroup.LayoutParams lp) {
        return ViewExtFunKt.inflateView(parent, R.layout.rcv_item_home_bottom_menu, false);
    }

    @Override
    public void bindItemView(View itemView, MainActivity.HomeItem<?> data, int position, boolean isSelect) {
        TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
        ViewExtFunKt.setTextFrom(tvName, data.getName());
        // Both branches set a color, so each bind overwrites whatever color an earlier bind left
        // on the same view, and a tab that loses selection is repainted.
        if (isSelect) {
            tvName.setTextColor(ResourceKt.getResColor(this, R.color.colorText));
        } else {
            tvName.setTextColor(ResourceKt.getResColor(this, R.color.colorLightText));
        }
    }


}
