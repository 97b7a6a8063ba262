package com.telvivik.maintenance.module.fragment.home_map;

import com.telvivik.maintenance.bean.response.NearBikeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Forwards each successful near-bikes list to onNearBikes on the bound fragment. A null list fails
 * the parameter check.
 */
public final class NearBikesCallback extends FunctionReferenceImpl implements Function1 {
    public NearBikesCallback(Object obj) {
        super(1, obj, SearchMapFragment.class, "onNearBikes", "onNearBikes(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        accept((List) obj);
        return Unit.INSTANCE;
    }

    public final void accept(List<NearBikeBean> p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        SearchMapFragment.access$onNearBikes((SearchMapFragment) this.receiver, p1);
    }
}
