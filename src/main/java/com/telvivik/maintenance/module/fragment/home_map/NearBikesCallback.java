package com.telvivik.maintenance.module.fragment.home_map;

import androidx.annotation.NonNull;

import com.telvivik.maintenance.bean.response.NearBikeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Function reference to onNearBikes on the bound receiver, a HomeMapFragment or a
 * SearchMapFragment. Forwards each successful near-bikes list; a null list fails the parameter
 * check.
 */
public final class NearBikesCallback extends FunctionReferenceImpl implements Function1 {

    public final void onNearBikes2(@NonNull List<NearBikeBean> p0) {
        ((HomeMapFragment) receiver).onNearBikes(p0);
    }

    public final void accept(List<NearBikeBean> p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        SearchMapFragment.access$onNearBikes((SearchMapFragment) this.receiver, p1);
    }

    @Override
    public Object invoke(Object p1) {
        if (receiver instanceof SearchMapFragment) {
            accept((List<NearBikeBean>) p1);
        } else {
            onNearBikes2((List<NearBikeBean>) p1);
        }
        return Unit.INSTANCE;
    }

    public NearBikesCallback(Object owner) {
        super(1, owner, owner instanceof SearchMapFragment ? SearchMapFragment.class : HomeMapFragment.class,
                "onNearBikes", "onNearBikes(Ljava/util/List;)V", 0);
    }

}
