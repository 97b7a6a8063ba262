package com.telvivik.maintenance.module.fragment.home_order;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/* synthetic */ public final class CompareOrderFunctionA extends FunctionReferenceImpl implements Function2<HolderHomeOrder.HomeOrderBean, HolderHomeOrder.HomeOrderBean, Boolean> {
    public CompareOrderFunctionA(Object receiver) {
        // Arity 2 reference to compareOrder; the receiver must be a HolderHomeOrder.Companion, or
        // the cast in invoke fails.
        super(2, receiver, HolderHomeOrder.Companion.class, "compareOrder", "compareOrder(Lcom/telvivik/maintenance/module/fragment/home_order/HolderHomeOrder$Bean;Lcom/telvivik/maintenance/module/fragment/home_order/HolderHomeOrder$Bean;)Z", 0);
    }

    @Override
    public final Boolean invoke(HolderHomeOrder.HomeOrderBean p0, HolderHomeOrder.HomeOrderBean p1) {
        return ((HolderHomeOrder.Companion) this.receiver).compareOrder(p0, p1);
    }
}
