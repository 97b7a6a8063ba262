/*
 * Wraps a map fragment's onNearBikes as a Kotlin function reference, so it can be passed as a
 * LiveData success observer. The constructor reports SearchMapFragment or HomeMapFragment as the
 * declaring class to match the owner, and invoke picks the forwarding method by the receiver's
 * type.
 */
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

    public final void forwardToHomeMap(@NonNull List<NearBikeBean> bikes) {
        ((HomeMapFragment) receiver).onNearBikes(bikes);
    }

    public final void forwardToSearchMap(List<NearBikeBean> bikes) {
        Intrinsics.checkNotNullParameter(bikes, "p0");
        // The search map is reached through its access$ accessor, while the home path calls the
        // public method directly.
        SearchMapFragment.access$onNearBikes((SearchMapFragment) this.receiver, bikes);
    }

    @Override
    public Object invoke(Object bikes) {
        // Any receiver that is not a SearchMapFragment is cast to HomeMapFragment.
        if (receiver instanceof SearchMapFragment) {
            forwardToSearchMap((List<NearBikeBean>) bikes);
        } else {
            forwardToHomeMap((List<NearBikeBean>) bikes);
        }
        return Unit.INSTANCE;
    }

    public NearBikesCallback(Object owner) {
        super(1, owner, owner instanceof SearchMapFragment ? SearchMapFragment.class : HomeMapFragment.class,
                "onNearBikes", "onNearBikes(Ljava/util/List;)V", 0);
    }

}
