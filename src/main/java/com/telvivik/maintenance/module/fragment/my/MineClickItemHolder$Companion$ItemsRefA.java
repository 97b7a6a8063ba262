package com.telvivik.maintenance.module.fragment.my;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps Companion.areSame as a two-argument function for the adapter. access$areSame forwards the
 * call to the stored companion.
 */
public final class MineClickItemHolder$Companion$ItemsRefA extends FunctionReferenceImpl implements Function2<MineClickItemHolder.ClickItemData, MineClickItemHolder.ClickItemData, Boolean> {
    public MineClickItemHolder$Companion$ItemsRefA(Object obj) {
        super(2, obj, MineClickItemHolder.Companion.class, "areSame", "areSame(Lcom/telvivik/maintenance/module/fragment/my/MineClickItemHolder$Bean;Lcom/telvivik/maintenance/module/fragment/my/MineClickItemHolder$Bean;)Z", 0);
    }

    @Override
    public final Boolean invoke(MineClickItemHolder.ClickItemData clickItemData, MineClickItemHolder.ClickItemData clickItemData2) {
        return Boolean.valueOf(MineClickItemHolder.Companion.access$areSame((MineClickItemHolder.Companion) this.receiver, clickItemData, clickItemData2));
    }
}
