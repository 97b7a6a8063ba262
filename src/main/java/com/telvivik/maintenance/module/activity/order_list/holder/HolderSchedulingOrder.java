/*
 * Row holder for SchedulingOrderBean items, registered in Helper.createAdapter;
 * Helper.areHolderSame treats two such items as the same row when their date time and their
 * work-order lists match.
 */
package com.telvivik.maintenance.module.activity.order_list.holder;

import android.view.View;

import com.calvitec.mvvm.adapter.MvvmHolder;
import com.telvivik.maintenance.bean.response.SchedulingOrderBean;
import com.telvivik.maintenance.databinding.HolderSchedulingOrderBinding;

import org.jetbrains.annotations.NotNull;

public final class HolderSchedulingOrder extends MvvmHolder<SchedulingOrderBean, HolderSchedulingOrderBinding> {

    public HolderSchedulingOrder(final HolderSchedulingOrderBinding holderSchedulingOrderBinding) {
        super(holderSchedulingOrderBinding);
    }

    public HolderSchedulingOrder(final View view) {
        super(view);
    }

    @Override
    public void bindData(@NotNull SchedulingOrderBean data) {

    }
}
