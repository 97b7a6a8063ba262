/*
 * Handles a click on the permission dialog's cancel button. It clears the fragment's stored dialog
 * reference through the static accessor, so no later path tries to dismiss that dialog, and then
 * calls UiKt.exitApp(false).
 */
package com.telvivik.maintenance.module.fragment.home_map;

import android.view.View;

import app.ui.util.UiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionCancelListener extends Lambda implements Function1 {
    public final SearchMapFragment fragment;

    public PermissionCancelListener(SearchMapFragment searchMapFragment) {
        super(1);
        this.fragment = searchMapFragment;
    }

    @Override
    public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SearchMapFragment.access$setPermissionDialog(this.fragment, null);
        UiKt.exitApp(false);
    }
}
