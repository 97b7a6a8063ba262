/*
 * Fills one order row on the home list and builds the list's adapter. HomeOrderBean wraps a
 * HomeOrderListBean. bindData reads it to set the code and charge text, description, address,
 * distance, type and a colored status badge. Helper's adapter decides that two rows are the same
 * order through compareOrder, called via CompareOrderFunctionA. It decides whether their contents
 * changed through bean equality. Each holder owns one GradientDrawable, which every bind recolors
 * and reuses as the badge background.
 */
package com.telvivik.maintenance.module.fragment.home_order;

import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;

import com.calvitec.mvvm.adapter.MvvmHolder;
import com.calvitec.mvvm.adapter.MvvmRcvAdapter;
import com.calvitec.mvvm.adapter.RefreshAdapterKt;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.telvivik.maintenance.bean.response.HomeOrderListBean;
import com.telvivik.maintenance.databinding.HolderHomeOrderBinding;
import com.telvivik.maintenance.module.activity.main.MainViewModel;
import com.telvivik.maintenance.module.activity.order_list.OrderListActivity;
import com.telvivik.maintenance.module.activity.order_list.holder.HolderOrderList;

import app.common.AppUtils;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class HolderHomeOrder extends MvvmHolder<HolderHomeOrder.HomeOrderBean, HolderHomeOrderBinding> {
    public final GradientDrawable cornerDrawable;

    public HolderHomeOrder(View view) {
        super(view);
        GradientDrawable drawable = new GradientDrawable();
        float dpToPxFloat = ViewExtFunKt.dpToPxFloat(12f);
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the left corners are rounded by 12dp and the right side stays square.
        drawable.setCornerRadii(new float[]{dpToPxFloat, dpToPxFloat, 0f, 0f, 0f, 0f, dpToPxFloat, dpToPxFloat});
        this.cornerDrawable = drawable;
    }

    public HolderHomeOrder(HolderHomeOrderBinding viewBinding) {
        super(viewBinding);
        GradientDrawable drawable = new GradientDrawable();
        float dpToPxFloat = ViewExtFunKt.dpToPxFloat(12f);
        drawable.setCornerRadii(new float[]{dpToPxFloat, dpToPxFloat, 0f, 0f, 0f, 0f, dpToPxFloat, dpToPxFloat});
        this.cornerDrawable = drawable;
    }

    @Override
    public void bindData(HomeOrderBean data) {
        // Assumes getData() is non-null; a bean wrapping null throws here before anything is
        // bound.
        Log.d("MyLog", "bindData:" + data.getData().getSysCode());
        HomeOrderListBean orderData = data.getData();
        HolderHomeOrderBinding binding = getMBinding();
        StringBuilder bl = new StringBuilder();
        bl.append("车辆编号：");
        bl.append(orderData.getSysCode());
        bl.append("\n当前电量：");
        String bicycleElectricity = orderData.getBicycleElectricity();
        // A missing charge is shown as "0" rather than the text "null".
        if (null == bicycleElectricity) {
            bicycleElectricity = "0";
        }
        bl.append(bicycleElectricity);
        binding.tvCode.setText(bl.toString());
        getMBinding().tvTitle.setText(orderData.getWorkDesc());
        // The address is the first non-null of bicycle location details, begin place and finish
        // place, else a fixed placeholder.
        getMBinding().tvAddress.setText(orderData.getBicycleLocationDetails() != null ? orderData.getBicycleLocationDetails() : orderData.getBeginPlace() != null ? orderData.getBeginPlace() : orderData.getFinishPlace() != null ? orderData.getFinishPlace() : "未知");
        Double priorityDistance = orderData.getDistance();
        // A server-supplied distance wins. Otherwise the distance runs from MainViewModel's
        // current position to the first non-null coordinate among bicycle, begin and finish.
        // Latitude and longitude fall back independently, each to 0.0.
        double distance = (priorityDistance != null ? priorityDistance :
                AppUtils.calculateDistance(
                        MainViewModel.getLatitude(),
                        MainViewModel.getLongitude(),
                        (orderData.getBicycleLocationlat() != null ? orderData.getBicycleLocationlat() :
                                orderData.getBeginLat() != null ? orderData.getBeginLat() :
                                        orderData.getFinishLat() != null ? orderData.getFinishLat() :
                                                0.0D),
                        (orderData.getBicycleLocationLon() != null ? orderData.getBicycleLocationLon() :
                                orderData.getBeginLon() != null ? orderData.getBeginLon() :
                                        orderData.getFinishLon() != null ? orderData.getFinishLon() :
                                                0.0D))
        );
        // Values above 9999 are shown in km by formatting distance/1000, so 12345 passes 12.345.
        // Smaller values are truncated to whole metres, so 523.8 shows "523 m".
        getMBinding().tvDistance.setText(distance > 9999 ? AppUtils.formatDoubleDefault(Double.valueOf(distance / 1000), null, 1, null) + " km" : (int)distance + " m");
        // An exact comparison with 0.0 drives visibility, so a server distance of 0 is treated
        // like a computed zero.
        ViewExtFunKt.setGone(getMBinding().tvDistance, !(distance == 0.0D));
        getMBinding().tvType.setText(OrderListActivity.Launcher.getTypeText(orderData.getType()));

        // The pair is label then color. The color must be set on every bind because the drawable
        // is reused, or a recycled row keeps the previous order's color.
        Pair<String, Integer> needParentDataBuild = HolderOrderList.Companion.buildStatusInfo(orderData.getStatus());
        String orderStatusName = needParentDataBuild.getFirst();
        cornerDrawable.setColor(needParentDataBuild.getSecond());
        getMBinding().ivGrabAnOrder.setBackground(cornerDrawable);
        // The text is cleared explicitly so a recycled row does not keep the prior status label.
        if (orderStatusName == null) {
            getMBinding().ivGrabAnOrder.setText(null);
        } else {
            ViewExtFunKt.setTextFrom(getMBinding().ivGrabAnOrder, orderStatusName);
        }
    }

    /**
     * Equality and hash both delegate to the wrapped data, so the adapter's content check depends
     * on HomeOrderListBean.equals. hashCode throws on null data, while equals tolerates it.
     */
    public static final class HomeOrderBean {
        public final HomeOrderListBean data;

        public HomeOrderBean(HomeOrderListBean data) {

            this.data = data;
        }

        public final HomeOrderListBean getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HomeOrderBean)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.data, ((HomeOrderBean) other).data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "Bean(data=" + this.data + ')';
        }
    }

    /**
     * Shared through the static Companion instance; it holds no state.
     */
    public static final class Helper {
        public Helper() {
        }

        /**
         * Items match by compareOrder. Contents match only when the beans are equal, so a change
         * in charge, description or distance rebinds the row.
         */
        public final MvvmRcvAdapter<HomeOrderBean> createAdapter() {
            return RefreshAdapterKt.mvvmRcvAdapter(HolderHomeOrder.class, new CompareOrderFunctionA(this), (oldItem, newItem) -> Objects.equals(oldItem, newItem));
        }

        /**
         * Null beans are passed on as null data, and HolderOrderList decides what counts as the
         * same order.
         */
        public final boolean compareOrder(HomeOrderBean oldItem, HomeOrderBean newItem) {
            return HolderOrderList.Companion.areOrdersSame(oldItem == null ? null : oldItem.getData(), newItem == null ? null : newItem.getData());
        }
    }

    public static final Helper Companion = new Helper();
}
