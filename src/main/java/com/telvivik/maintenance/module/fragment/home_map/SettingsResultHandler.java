/*
 * Receives from PermissionUtilKt.callPermissions the permissions still denied after the request.
 * An empty list means every permission was granted and calls the fragment's
 * onAllPermissionsGranted, which dismisses the dialog and starts location once. A non-empty list
 * sends the user to this app's system details settings page, started from the dialog, and then
 * clears the fragment's dialog reference and dismisses the dialog. When the user comes back, the
 * fragment's onResume runs checkPermissions again.
 */
package com.telvivik.maintenance.module.fragment.home_map;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.mvvm.MvvmConfig;
import app.mvvm.MvvmManager;

import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SettingsResultHandler extends Lambda<Unit> implements Function1<List<? extends String>, Unit> {
    public final SearchMapFragment this$0;
    public final SimpleTextMessageDialog $dialog;

    public SettingsResultHandler(SearchMapFragment searchMapFragment, SimpleTextMessageDialog simpleTextMessageDialog) {
        super(1);
        this.this$0 = searchMapFragment;
        this.$dialog = simpleTextMessageDialog;
    }

    @Override
    public Unit invoke(List<? extends String> list) {
        // The raw cast passes the list on unchanged; the null check in handlePermissionResult
        // throws on a null list.
        handlePermissionResult((List) list);
        return Unit.INSTANCE;
    }

    public final void handlePermissionResult(List<String> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!it.isEmpty()) {
            // Permissions still denied: open the app's system settings page
            SimpleTextMessageDialog dialog = this.$dialog;
            SearchMapFragment fragment = this.this$0;
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI built from this app's package name selects this app's page in
                // system settings.
                intent.setData(Uri.fromParts("package", MvvmManager.getApp().getPackageName(), null));
                dialog.startActivity(intent);
                // The dialog is cleared and dismissed only after startActivity returns. If any
                // step throws, the dialog stays up and registered, and the error is printed only
                // when MvvmConfig.loggingEnabled is true.
                SearchMapFragment.access$setPermissionDialog(fragment, null);
                dialog.dismiss();
            } catch (Throwable throwable) {
                if (MvvmConfig.loggingEnabled) {
                    throwable.printStackTrace();
                }
            }
        } else {
            SearchMapFragment.access$callOnAllPermissionsGranted(this.this$0);
        }
    }
}
