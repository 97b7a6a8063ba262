/*
 * Binds one park item into a list row: it works out the minutes left on the fence's validity
 * window and writes the name, address and that count into one of two text views. The shared static
 * selectedPark picks which view is shown. It must be set before rows are bound, and rows bound
 * earlier keep their look until they are bound again.
 */
package com.telvivik.maintenance.module.fragment.my;

import android.view.View;

import com.calvitec.mvvm.adapter.MvvmHolder;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.telvivik.maintenance.bean.response.ParkPointBean;
import com.telvivik.maintenance.databinding.HolderParkItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 电子围栏打卡
 */
public final class AttendanceHolder extends MvvmHolder<ParkPointBean, HolderParkItemBinding> {

    public AttendanceHolder(HolderParkItemBinding binding) {
        super(binding);
    }

    public AttendanceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(final ParkPointBean park) {
        // Both times are parsed as integers, so a non-numeric value throws NumberFormatException.
        // The difference is floored at 1: start "30" and end "45" show 15, while start "50" and
        // end "40" give -10 and show 1.
        int remainder = Integer.parseInt(park.getFenceEndTime()) - Integer.parseInt(park.getFenceStartTime());
        if (remainder < 1){
            remainder = 1;
        }
        // With no selection every row uses tvSelectPark. Only a row whose id equals the
        // selection's id switches to tvSelectPark2, and the other view is hidden so exactly one of
        // them is visible.
        if (selectedPark == null) {
            ViewExtFunKt.makeGone(getMBinding().tvSelectPark2);
            ViewExtFunKt.makeVisible(getMBinding().tvSelectPark);
            getMBinding().tvSelectPark.setText("名称：" + park.getName() + "\n地址：" + park.getLocationAddress()+"\n有效期剩余："+remainder+"分钟");
        } else {
            Integer selectedId = selectedPark == null ? null : selectedPark.getId();
            if (Intrinsics.areEqual(selectedId, park.getId())) {
                ViewExtFunKt.makeGone(getMBinding().tvSelectPark);
                ViewExtFunKt.makeVisible(getMBinding().tvSelectPark2);
                getMBinding().tvSelectPark2.setText("名称：" + park.getName() + "\n地址：" + park.getLocationAddress()+"\n有效期剩余："+remainder+"分钟");
            } else {
                ViewExtFunKt.makeGone(getMBinding().tvSelectPark2);
                ViewExtFunKt.makeVisible(getMBinding().tvSelectPark);
                getMBinding().tvSelectPark.setText("名称：" + park.getName() + "\n地址：" + park.getLocationAddress()+"\n有效期剩余："+remainder+"分钟");
            }
        }
    }

    /**
     * Static, so every holder reads the same selection.
     */
    public static ParkPointBean selectedPark;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
