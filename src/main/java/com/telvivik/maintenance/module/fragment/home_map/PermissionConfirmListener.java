/*
 * Handles a click on the permission dialog's confirm button. It holds the dialog, the denied
 * permission names and the owning fragment that showPermissionDialog passed in. On a click it
 * hands the dialog and the list to PermissionUtilKt.callPermissions, with a SettingsResultHandler
 * as the callback that receives the permissions still denied.
 */
package com.telvivik.maintenance.module.fragment.home_map;

import android.view.View;

import app.permission.PermissionUtilKt;

import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PermissionConfirmListener extends Lambda implements Function1 {
    public final SimpleTextMessageDialog $dialog;
    public final List<String> $denyList;
    public final SearchMapFragment this$0;

    public PermissionConfirmListener(SimpleTextMessageDialog simpleTextMessageDialog, List<String> list, SearchMapFragment searchMapFragment) {
        super(1);
        this.$dialog = simpleTextMessageDialog;
        this.$denyList = list;
        this.this$0 = searchMapFragment;
    }

    @Override
    public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        PermissionUtilKt.callPermissions(this.$dialog, this.$denyList, new SettingsResultHandler(this.this$0, this.$dialog));
    }
}
