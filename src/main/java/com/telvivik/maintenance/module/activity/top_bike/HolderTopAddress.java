/*
 * Shows one map search result in a list row and builds the adapter for such rows. bindData turns
 * the point's address into styled text: the street as the first span and, when present, the
 * detailed address on a new line in the hint color at size 12. The companion's createAdapter
 * registers this holder with two comparison callbacks. Both treat points as the same when their
 * latitude and longitude match.
 */
package com.telvivik.maintenance.module.activity.top_bike;

import android.view.View;

import app.ui.util.ResourceKt;
import app.ui.util.SpanBean;
import app.map.MapController;
import app.map.MapController.MapPoint;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.adapter.MvvmHolder;
import com.calvitec.mvvm.adapter.MvvmRcvAdapter;
import com.calvitec.mvvm.adapter.RefreshAdapterKt;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.telvivik.maintenance.databinding.HolderSearchAddressBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HolderTopAddress extends MvvmHolder<MapPoint, HolderSearchAddressBinding> {

    public static final Companion Companion = new Companion(null);

    public HolderTopAddress(View itemView) {
        super(itemView);
    }

    public HolderTopAddress(HolderSearchAddressBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(MapPoint data) {
        // 绑定数据到 视图中
        MapController.MapAddress streetAddress = data.getAddress();
        // A missing address still yields one span with null text, so the list always holds the
        // street span.
        SpanBean[] spans = {new SpanBean(streetAddress == null ? null : streetAddress.getStreet(), null, null, null, null, null, null, null, null, null, null, 2046, null)};

        List<SpanBean> spanList = CollectionsKt.mutableListOf(spans);

        MapController.MapAddress address = data.getAddress();
        String addr = address != null ? address.getAddr() : null;
        // Blank details such as "  " are skipped, so no empty second line appears under the
        // street.
        if (addr != null && !StringsKt.isBlank(addr)) {
            addr = "\n" + addr;
            int color = ResourceKt.getResColor(spanList, R.color.colorHintText);
            spanList.add(new SpanBean(addr, color, 12, null, null, null, null, null, null, null, null, 2040, null));
        }
        ViewExtFunKt.setTextFromSpanBean(getMBinding().tvAddress, spanList);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 创建适配器
         */
        public final MvvmRcvAdapter<MapPoint> createAdapter() {
            // Both callbacks use onSame, so a point with unchanged coordinates counts as the same
            // item and the same content even if its address text differs.
            return RefreshAdapterKt.mvvmRcvAdapter(HolderTopAddress.class, new Function2<MapPoint, MapPoint, Boolean>() {
                @Override
                public Boolean invoke(MapPoint old, MapPoint current) {
                    return onSame(old, current);
                }
            }, new Function2<MapPoint, MapPoint, Boolean>() {
                @Override
                public Boolean invoke(MapPoint old, MapPoint current) {
                    return onSame(old, current);
                }
            });
        }

        // 经纬度都相同即视为同一个点
        public final boolean onSame(MapPoint old, MapPoint current) {
            // Two null points compare equal; (30.1, 120.2) against (30.1, 120.3) differs in
            // longitude and yields false.
            return Intrinsics.areEqual(old == null ? null : old.getLatitude(), current == null ? null : current.getLatitude()) && Intrinsics.areEqual(old == null ? null : old.getLongitude(), current != null ? current.getLongitude() : null);
        }
    }
}
