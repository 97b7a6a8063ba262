/*
 * Renders one maintenance work order as a list row and provides the shared adapter setup for the
 * order list screens. bindData fills the row texts from a HomeOrderListBean, then gets a status
 * label and color from Helper.buildStatusInfo and paints them on the holder's own status drawable.
 * Helper.createAdapter builds one refresh adapter for every row holder in this package plus the
 * home-order holder, and uses areHolderSame and areOrdersSame to decide whether an old and a new
 * item are the same row when the list is diffed.
 */
package com.telvivik.maintenance.module.activity.order_list.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.adapter.MvvmHolder;
import com.calvitec.mvvm.adapter.MvvmRcvAdapter;
import com.calvitec.mvvm.adapter.RefreshAdapterKt;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.telvivik.maintenance.bean.response.HomeOrderListBean;
import com.telvivik.maintenance.bean.response.SchedulingOrderBean;
import com.telvivik.maintenance.databinding.HolderOrderListWeixiuBinding;
import com.telvivik.maintenance.module.activity.order_list.OrderListActivity;
import com.telvivik.maintenance.module.fragment.home_order.HolderHomeOrder;

import app.ui.util.ResourceKt;

import kotlin.Pair;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HolderOrderList extends MvvmHolder<HomeOrderListBean, HolderOrderListWeixiuBinding> {

    /**
     * Single shared Helper instance; bindData reaches buildStatusInfo through it.
     */
    public static final Helper Companion = new Helper();

    /**
     * One drawable per holder, recoloured on each bind instead of recreated, so a recycled row
     * keeps one background object whose color matches its latest status.
     */
    public final GradientDrawable statusBackground = new GradientDrawable();

    public HolderOrderList(final HolderOrderListWeixiuBinding holderOrderListWeixiuBinding) {
        super(holderOrderListWeixiuBinding);
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // {f,f,0,0,0,0,f,f} rounds only the two left corners by 12dp and leaves the right side
        // square.
        float f = ViewExtFunKt.dpToPxFloat(12.0F);
        statusBackground.setCornerRadii(new float[]{f, f, 0, 0, 0, 0, f, f,});
    }

    public HolderOrderList(final View view) {
        super(view);
        float f = ViewExtFunKt.dpToPxFloat(12.0F);
        statusBackground.setCornerRadii(new float[]{f, f, 0, 0, 0, 0, f, f,});
    }

    /**
     * Sets every text field on each bind, so nothing from the row this holder showed before is
     * left on screen; a missing bicycle location shows as 未知.
     */
    @Override
    public void bindData(@NotNull HomeOrderListBean data) {
        Log.d("MyLog", "bindData:" + data.getSysCode());
        ViewExtFunKt.setTextFrom(getMBinding().code, "车辆编号: " + data.getSysCode());
        ViewExtFunKt.setTextFrom(getMBinding().place, "车辆位置: " + (data.getBicycleLocationDetails() != null ? data.getBicycleLocationDetails() : "未知"));
        ViewExtFunKt.setTextFrom(getMBinding().title, OrderListActivity.Launcher.getTypeText(data.getType()));
        ViewExtFunKt.setTextFrom(getMBinding().des, data.getWorkDesc());
        ViewExtFunKt.setTextFrom(getMBinding().tvAddress, "订单号  " + data.getOrderCode());

        // With no remaining time the line is hidden; otherwise it is made visible again, which a
        // recycled holder needs if it was hidden before. The value is divided by 60000 for the
        // minute count, e.g. 180000 shows as 3.
        if (data.getRemainingTime() == null) {
            getMBinding().tvTime.setVisibility(View.GONE);
        } else {
            getMBinding().tvTime.setVisibility(View.VISIBLE);
            ViewExtFunKt.setTextFrom(getMBinding().tvTime, "剩余处理时间：" + data.getRemainingTime() / 60000 + "分钟");
        }
        ViewExtFunKt.setGone(getMBinding().tvType, data.isExceptionHandling());
        // A null or unknown status comes back with a null label and the accent color, so the badge
        // still gets a background but its text is cleared below.
        Pair<String, Integer> des = Companion.buildStatusInfo(data.getStatus());
        final String statusStr = des.getFirst();
        statusBackground.setColor(des.getSecond());
        getMBinding().tvStatus.setBackground(statusBackground);

        // A null label clears the badge text directly, so a recycled row does not keep the
        // previous status label.
        if (statusStr == null) {
            getMBinding().tvStatus.setText(null);
        } else {
            ViewExtFunKt.setTextFrom(getMBinding().tvStatus, statusStr);
        }
    }


    /**
     * 工单列表Adapter封装相关方法
     */
    public static final class Helper {

        public Helper() {
        }

        /**
         * Registers six holder classes on one adapter, so a single list can mix order rows, text
         * rows, put-bike and place rows, home orders and scheduling groups.
         */
        public final MvvmRcvAdapter<Object> createAdapter() {
            // Items match by the key fields in areHolderSame. Contents match only when the items
            // are equal, so a change in remaining time or description rebinds the row.
            final MvvmRcvAdapter<Object> create = RefreshAdapterKt.mvvmRcvAdapter((old, item) -> areHolderSame(old, item), (old, item) -> Objects.equals(old, item));
            create.register(HolderOrderList.class);
            create.register(HolderOrderTime.class);
            create.register(HolderPutBike.class);
            create.register(HolderOrderPlace.class);
            create.register(HolderHomeOrder.class);
            create.register(HolderSchedulingOrder.class);
            return create;
        }

        /**
         * RecyclerView item view 类型的id是否相同，即新数据和旧数据是否基本是同一个东西
         */
        public final boolean areHolderSame(@Nullable Object oldItem, @Nullable Object newItem) {
            // A null on either side, or two items of different types, never count as the same row;
            // types with no branch here, such as PlaceData or plain strings, also return false.
            if (oldItem == null || newItem == null) return false;
            if (oldItem instanceof HomeOrderListBean && newItem instanceof HomeOrderListBean) {
                return areOrdersSame((HomeOrderListBean) oldItem, (HomeOrderListBean) newItem);
            }
            if (oldItem instanceof SchedulingOrderBean && newItem instanceof SchedulingOrderBean) {
                SchedulingOrderBean oldOrder = (SchedulingOrderBean) oldItem;
                SchedulingOrderBean newOrder = (SchedulingOrderBean) newItem;
                return oldOrder.getDateTime() == newOrder.getDateTime() && Objects.equals(oldOrder.getWorkOrders(), newOrder.getWorkOrders());
            }
            // Home-order wrappers are compared by the order they wrap, with the same key fields as
            // plain orders.
            if (oldItem instanceof HolderHomeOrder.HomeOrderBean && newItem instanceof HolderHomeOrder.HomeOrderBean) {
                return areOrdersSame(((HolderHomeOrder.HomeOrderBean) oldItem).getData(), ((HolderHomeOrder.HomeOrderBean) newItem).getData());
            }
            return false;
        }

        public final boolean areOrdersSame(@Nullable HomeOrderListBean old, @Nullable HomeOrderListBean newOrder) {
            // Null-tolerant key comparison: a null order contributes null for each field, so two
            // null orders match. Status is one of the keys, so a status change makes the diff
            // treat the row as a different item rather than as changed contents.
            return Objects.equals(old == null ? null : old.getOrderId(), newOrder == null ? null : newOrder.getOrderId())
                    && Objects.equals(old == null ? null : old.getOrderCode(), newOrder == null ? null : newOrder.getOrderCode())
                    && Objects.equals(old == null ? null : old.getType(), newOrder == null ? null : newOrder.getType())
                    && Objects.equals(old == null ? null : old.getStatus(), newOrder == null ? null : newOrder.getStatus())
                    && Objects.equals(old == null ? null : old.getSysCode(), newOrder == null ? null : newOrder.getSysCode())
                    && Objects.equals(old == null ? null : old.getCreateTime(), newOrder == null ? null : newOrder.getCreateTime());
        }

        @NotNull
        public final Pair<String, Integer> buildStatusInfo(@Nullable Integer status) {
            // Starts from the accent color and a null label; only statuses 10, 20, 30, 40 and 50
            // replace both, e.g. 20 yields 待处理 with #eda948, while 60 or null keeps the defaults.
            String statusStr = null;
            int color = ResourceKt.getResColor(this, R.color.colorAccent);
            if (status != null && status == 10) {
                statusStr = "待接单";
                color = Color.parseColor("#08a7ef");
            } else if (status != null && status == 20) {
                statusStr = "待处理";
                color = Color.parseColor("#eda948");
            } else if (status != null && status == 30) {
                statusStr = "待结算";
                color = Color.parseColor("#59B268");
            } else if (status != null && status == 40) {
                statusStr = "已完成";
                color = Color.parseColor("#c1c1c1");
            } else if (status != null && status == 50) {
                statusStr = "审核拒绝";
                color = Color.parseColor("#E46C5B");
            }
            return new Pair<>(statusStr, color);
        }

        public final void bindStatus(@NotNull final TextView tv, @Nullable Integer status) {
            // Unlike bindData, this builds a new drawable on each call and rounds all four corners
            // by 12dp, then applies the same label and color.
            Pair<String, Integer> des = buildStatusInfo(status);
            GradientDrawable background = new GradientDrawable();
            float f = ViewExtFunKt.dpToPxFloat(12.0F);
            background.setCornerRadius(f);
            String statusStr = des.getFirst();
            background.setColor(des.getSecond());
            tv.setBackground(background);

            if (statusStr == null) {
                tv.setText(null);
            } else {
                ViewExtFunKt.setTextFrom(tv, statusStr);
            }
        }
    }
}
