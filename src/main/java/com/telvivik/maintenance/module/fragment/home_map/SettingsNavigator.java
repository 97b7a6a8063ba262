/*
 * Handles the result of the permission request started by RequestPermissionClick. A non-empty
 * result list opens this app's details page in system settings and dismisses the dialog. An empty
 * list closes the dialog through the fragment and hides the overlay view.
 */
package com.telvivik.maintenance.module.fragment.home_map;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.mvvm.MvvmConfig;
import app.mvvm.MvvmManager;

import java.util.List;

public final class SettingsNavigator extends Lambda<Unit> implements Function1<List<String>, Unit> {

    public final void onPermissionResult(@NonNull List<String> it) {
        if (!it.isEmpty()) {
            SimpleTextMessageDialog dialog = this.dialog;
            HomeMapFragment fragment = this.fragment;
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The package: URI is built from the app's own package name, so settings opens
                // this app's details page. FLAG_ACTIVITY_NEW_TASK lets the settings screen start
                // as a new task.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package",
                        MvvmManager.getApp().getPackageName(), null));
                dialog.startActivity(intent);
                // The reference is cleared before dismissing, so the fragment does not dismiss
                // this dialog a second time.
                fragment.permissionDialog = null;
                dialog.dismiss();
            } catch (Throwable throwable) {
                // If starting settings fails, the error is printed only when logging is on, and
                // the dialog stays open because the steps after startActivity are skipped.
                if (MvvmConfig.loggingEnabled) {
                    throwable.printStackTrace();
                }
            }
        } else {
            // closePermissionDialog also calls resetMap the first time it runs.
            fragment.closePermissionDialog();
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public Unit invoke(List<String> p1) {
        onPermissionResult(p1);
        return Unit.INSTANCE;
    }

    @NonNull
    public final HomeMapFragment fragment;

    @NonNull
    public final View view;

    @NonNull
    public final SimpleTextMessageDialog dialog;

    public SettingsNavigator(@NonNull HomeMapFragment fragment, @NonNull View view,
                             @NonNull SimpleTextMessageDialog dialog) {
        super(1);
        this.fragment = fragment;
        this.view = view;
        this.dialog = dialog;
    }
}
