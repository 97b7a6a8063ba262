/*
 * Binds a plain string to a row whose binding root is itself a TextView, one of the row types
 * registered in Helper.createAdapter.
 */
package com.telvivik.maintenance.module.activity.order_list.holder;

import android.view.View;

import com.calvitec.mvvm.adapter.MvvmHolder;
import com.telvivik.maintenance.databinding.HolderOrderTimeBinding;

import org.jetbrains.annotations.NotNull;

public final class HolderOrderTime extends MvvmHolder<String, HolderOrderTimeBinding> {

    public HolderOrderTime(final HolderOrderTimeBinding holderOrderTimeBinding) {
        super(holderOrderTimeBinding);
    }

    public HolderOrderTime(final View view) {
        super(view);
    }

    @Override
    public void bindData(@NotNull String data) {
        // There is no child view, so the text goes straight onto the root.
        getMBinding().getRoot().setText(data);
    }
}
