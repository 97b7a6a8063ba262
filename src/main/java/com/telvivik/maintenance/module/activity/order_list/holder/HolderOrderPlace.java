/*
 * Shows where and when an order was finished, as one row of the order list adapter. bindData reads
 * the HomeOrderListBean inside a PlaceData wrapper, and PlaceData's equality defers to that order,
 * so the adapter's content check follows the order's own equals.
 */
package com.telvivik.maintenance.module.activity.order_list.holder;

import android.view.View;

import com.calvitec.mvvm.adapter.MvvmHolder;
import com.telvivik.maintenance.bean.response.HomeOrderListBean;
import com.telvivik.maintenance.databinding.HolderOrderPlaceBinding;

import app.common.AppUtils;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HolderOrderPlace extends MvvmHolder<HolderOrderPlace.PlaceData, HolderOrderPlaceBinding> {

    public HolderOrderPlace(final HolderOrderPlaceBinding holderOrderPlaceBinding) {
        super(holderOrderPlaceBinding);
    }

    public HolderOrderPlace(final View view) {
        super(view);
    }

    @Override
    public void bindData(@NotNull PlaceData data) {
        getMBinding().tvPlace.setText(data.getOrder().getFinishPlace());
        // Prefers the finish time and falls back to the create time; when both are null,
        // formatTime receives null. Only the clock part, HH:mm:ss, is shown.
        getMBinding().tvTime.setText(AppUtils.formatTime(data.getOrder().getFinishTime() == null ? (data.getOrder().getCreateTime() == null ? null : Long.valueOf(data.getOrder().getCreateTime())) : Long.valueOf(data.getOrder().getFinishTime()), "HH:mm:ss"));
    }

    /**
     * 地点数据Bean
     */
    public static final class PlaceData {
        @NotNull
        public final HomeOrderListBean order;

        public PlaceData(@NotNull HomeOrderListBean order) {
            this.order = order;
        }

        @NotNull
        public final HomeOrderListBean getOrder() {
            return this.order;
        }

        @NotNull
        @Override
        public String toString() {
            return "Bean(order=" + this.order + ")";
        }

        @Override
        public int hashCode() {
            // Hash code and equality both defer to the wrapped order and so stay consistent with
            // each other; Helper.areHolderSame has no PlaceData branch and returns false for these
            // items.
            return this.order.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof PlaceData) {
                    PlaceData that = (PlaceData) other;
                    if (Objects.equals(this.order, that.order)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }
    }
}
