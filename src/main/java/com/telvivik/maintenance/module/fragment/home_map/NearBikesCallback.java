package com.telvivik.maintenance.module.fragment.home_map;

import androidx.annotation.NonNull;

import com.telvivik.maintenance.bean.response.NearBikeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.List;

/**
 * Function reference to onNearBikes on the bound receiver; the receiver must be a HomeMapFragment
 * or the cast in onNearBikes2 fails.
 */
public final class NearBikesCallback extends FunctionReferenceImpl implements Function1<List<NearBikeBean>, Unit> {

    public final void onNearBikes2(@NonNull List<NearBikeBean> p0) {
        ((HomeMapFragment) receiver).onNearBikes(p0);
    }

    @Override
    public Unit invoke(List<NearBikeBean> p1) {
        onNearBikes2(p1);
        return Unit.INSTANCE;
    }

    public NearBikesCallback(Object owner) {
        super(1, owner, HomeMapFragment.class, "onNearBikes",
                "onNearBikes(Ljava/util/List;)V", 0);
    }

}
