/*
 * OK-button handler for the permission dialog. It asks for the permissions in denyList and hands
 * the result to a SettingsNavigator built from the same dialog, fragment and overlay view.
 */
package com.telvivik.maintenance.module.fragment.home_map;

import android.view.View;

import androidx.annotation.NonNull;

import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.permission.PermissionUtilKt;

import java.util.List;

public final class RequestPermissionClick extends Lambda<Unit> implements Function1<View, Unit> {

    @Override
    public final Unit invoke(@NonNull View it) {
        // The dialog is passed as the first argument of the request; the fragment and view are
        // kept only to build the result handler.
        PermissionUtilKt.callPermissions(dialog, denyList,
                new SettingsNavigator(fragment, view, dialog));
        return Unit.INSTANCE;
    }

    @NonNull
    public final SimpleTextMessageDialog dialog;

    @NonNull
    public final List<String> denyList;

    @NonNull
    public final HomeMapFragment fragment;

    @NonNull
    public final View view;

    public RequestPermissionClick(@NonNull SimpleTextMessageDialog dialog, @NonNull List<String> denyList,
                                  @NonNull HomeMapFragment fragment, @NonNull View view) {
        super(1);
        this.dialog = dialog;
        this.denyList = denyList;
        this.fragment = fragment;
        this.view = view;
    }

}
