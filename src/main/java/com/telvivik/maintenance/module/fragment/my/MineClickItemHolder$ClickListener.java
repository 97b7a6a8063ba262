package com.telvivik.maintenance.module.fragment.my;

import android.view.View;

import app.livedata.ResourceExtensionsKt;
import app.login.LoginConfig;
import app.ui.util.UiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MineClickItemHolder$ClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final MineClickItemHolder this$0;

    public MineClickItemHolder$ClickListener(MineClickItemHolder mineClickItemHolder) {
        super(1);
        this.this$0 = mineClickItemHolder;
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    /**
     * Without loaded personal info, a tap only shows a toast. With info loaded, the bound item's
     * click runs with the tapped view. A holder with no bound data ignores the tap.
     */
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        if (ResourceExtensionsKt.getData(LoginConfig.INSTANCE.getPersonalInfoLiveData()) != null) {
            MineClickItemHolder.ClickItemData dataWhenBind = this.this$0.getDataWhenBind();
            if (dataWhenBind != null) {
                Function1<View, Unit> click = dataWhenBind.getClick();
                if (click != null) {
                    click.invoke(view);
                    return;
                }
                return;
            }
            return;
        }
        UiKt.toast("暂无用户信息", 0, null);
    }
}
