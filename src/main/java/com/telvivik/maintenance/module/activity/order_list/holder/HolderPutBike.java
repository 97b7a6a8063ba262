/*
 * Shows the parking result of an order: the place, the full date and time, and a photo strip.
 * bindData takes the HomeOrderListBean from a PutBikeData wrapper, picks the place and time with
 * fallbacks, then chooses which image list to show. PutBikeData defers hashCode and equals to the
 * order, so the adapter's content check follows the order's own equals.
 */
package com.telvivik.maintenance.module.activity.order_list.holder;

import android.view.View;

import com.calvitec.mvvm.adapter.MvvmHolder;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.telvivik.maintenance.bean.response.HomeOrderListBean;
import com.telvivik.maintenance.databinding.HolderPutBikeBinding;
import com.telvivik.maintenance.module.fragment.order_check_bike.holder.HolderTakePhoto;

import app.common.AppUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HolderPutBike extends MvvmHolder<HolderPutBike.PutBikeData, HolderPutBikeBinding> {

    public HolderPutBike(final HolderPutBikeBinding holderPutBikeBinding) {
        super(holderPutBikeBinding);
    }

    public HolderPutBike(final View view) {
        super(view);
    }

    @Override
    public void bindData(@NotNull PutBikeData data) {
        // Uses the spot parking's location description when the spot and its description are both
        // present; otherwise the finish place.
        getMBinding().tvPlace.setText((data.getOrder().getSpotParking() == null ? null : data.getOrder().getSpotParking().getLocationDesc()) == null ? data.getOrder().getFinishPlace() : (data.getOrder().getSpotParking() == null ? null : data.getOrder().getSpotParking().getLocationDesc()));
        // Finish time first, create time as fallback, formatted with the full date and seconds,
        // unlike the clock-only format of the place row.
        getMBinding().tvTime.setText(AppUtils.formatTime(data.getOrder().getFinishTime() == null ? data.getOrder().getCreateTime() == null ? null : Long.valueOf(data.getOrder().getCreateTime()) : Long.valueOf(data.getOrder().getFinishTime()), "yyyy年MM月dd日 HH:mm:ss"));

        // Disabled on every bind, including binds where the view is then hidden.
        getMBinding().takePhotoView.setEnabled(false);

        // Deal images take priority; a null or empty list falls back to fault images, e.g. no deal
        // images and two fault images shows those two.
        List<String> imgs = data.getOrder().getDealImgs();
        if (imgs == null || imgs.isEmpty()) {
            imgs = data.getOrder().getFaultImgs();
        }
        // With neither list filled the view is hidden; otherwise it is shown again, which a
        // recycled holder needs after being hidden.
        if (imgs == null || imgs.isEmpty()) {
            ViewExtFunKt.makeGone(getMBinding().takePhotoView);
        } else {
            ViewExtFunKt.makeVisible(getMBinding().takePhotoView);

            // Each image string becomes a PhotoBean with both flags false, and the list is passed
            // on as a copy through toList.
            List<HolderTakePhoto.PhotoBean> photos = new ArrayList<>(imgs.size());
            for (String img : imgs) {
                photos.add(new HolderTakePhoto.PhotoBean(img, false, false));
            }
            getMBinding().takePhotoView.setPhotos(CollectionsKt.toList(photos));
        }


    }

    /**
     * 停车数据Bean
     */
    public static final class PutBikeData {
        @NotNull
        public final HomeOrderListBean order;

        public PutBikeData(@NotNull HomeOrderListBean order) {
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
            return this.order.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof PutBikeData) {
                    PutBikeData that = (PutBikeData) other;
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
