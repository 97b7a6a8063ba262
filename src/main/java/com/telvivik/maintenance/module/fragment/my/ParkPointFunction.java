/*
 * Bound function reference that lets the park-list observer call onParkPoint on the fragment it
 * was built with. invoke casts the raw argument to a list and forwards it through callOnParkPoint.
 */
package com.telvivik.maintenance.module.fragment.my;

import com.telvivik.maintenance.bean.response.ParkPointBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.List;

public final class ParkPointFunction extends FunctionReferenceImpl implements Function1 {
    public ParkPointFunction(Object receiver) {
        // The receiver is the fragment, and the name and signature describe the referenced method
        // for Kotlin reflection.
        super(1, receiver, ClockParkPointFragment.class, "onParkPoint", "onParkPoint(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object parks) {
        handleParks((List) parks);
        return Unit.INSTANCE;
    }

    public final void handleParks(List<ParkPointBean> parks) {
        ClockParkPointFragment.callOnParkPoint((ClockParkPointFragment) this.receiver, parks);
    }
}
