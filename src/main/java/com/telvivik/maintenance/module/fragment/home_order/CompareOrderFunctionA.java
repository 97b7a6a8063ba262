package com.telvivik.maintenance.module.fragment.home_order;

import kotlin.jvm.functions.Function2;

/* synthetic */ public final class CompareOrderFunctionA implements Function2<HolderHomeOrder.HomeOrderBean, HolderHomeOrder.HomeOrderBean, Boolean> {
    private final Object receiver;

    public CompareOrderFunctionA(Object receiver) {
        // Arity 2 reference to compareOrder; the receiver must be a HolderHomeOrder.Helper, or
        // the cast in invoke fails.
        this.receiver = receiver;
    }

    @Override
    public final Boolean invoke(HolderHomeOrder.HomeOrderBean p0, HolderHomeOrder.HomeOrderBean p1) {
        return ((HolderHomeOrder.Helper) this.receiver).compareOrder(p0, p1);
    }
}
