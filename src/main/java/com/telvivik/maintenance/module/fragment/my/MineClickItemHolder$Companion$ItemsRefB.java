package com.telvivik.maintenance.module.fragment.my;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Behaves the same as ItemsRefA. Both delegate to Companion.areSame on the stored companion.
 */
public final class MineClickItemHolder$Companion$ItemsRefB extends FunctionReferenceImpl implements Function2 {
    public MineClickItemHolder$Companion$ItemsRefB(Object obj) {
        super(2, obj, MineClickItemHolder.Companion.class, "areSame", "areSame(Lcom/telvivik/maintenance/module/fragment/my/MineClickItemHolder$ClickItemData;Lcom/telvivik/maintenance/module/fragment/my/MineClickItemHolder$ClickItemData;)Z", 0);
    }

    @Override
    public final Object invoke(Object clickItemData, Object clickItemData2) {
        return Boolean.valueOf(MineClickItemHolder.Companion.access$areSame((MineClickItemHolder.Companion) this.receiver, (MineClickItemHolder.ClickItemData) clickItemData, (MineClickItemHolder.ClickItemData) clickItemData2));
    }
}
