/*
 * Cancel-button handler for the permission dialog built in HomeMapFragment.showPermissionDialog;
 * it makes the fragment forget its tracked dialog and then dismisses that dialog.
 */
package com.telvivik.maintenance.module.fragment.home_map;

import android.view.View;

import androidx.annotation.NonNull;

import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelDialogClick extends Lambda<Unit> implements Function1<View, Unit> {

    @Override
    public final Unit invoke(@NonNull View it) {
        // The reference is cleared before dismissing. Unlike closePermissionDialog, this path does
        // not call resetMap, so mapReset stays unchanged.
        fragment.permissionDialog = null;
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    @NonNull
    public final HomeMapFragment fragment;

    @NonNull
    public final SimpleTextMessageDialog dialog;

    public CancelDialogClick(@NonNull HomeMapFragment fragment, @NonNull SimpleTextMessageDialog dialog) {
        super(1);
        this.fragment = fragment;
        this.dialog = dialog;
    }

}
