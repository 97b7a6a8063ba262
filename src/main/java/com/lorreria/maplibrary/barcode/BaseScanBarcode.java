/*
 * A Fragment-based BarcodeScanner that gates scanning on runtime permissions and leaves the scan
 * itself to subclasses. decode stores the result callback and calls startScan at once if every
 * needed permission is already granted. Otherwise it asks for them, and onRequestPermissionsResult
 * calls startScan once all are granted. Subclasses hand the scan result to the callback fetched
 * through getCallback. The fragment must be attached before decode: a null context ends the call
 * with the callback stored but no scan and no callback.
 */
package com.lorreria.maplibrary.barcode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.barcode.BarcodeScanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseScanBarcode extends Fragment implements BarcodeScanner {

    public final int permissionRequestCode = 22;

    /**
     * Returns null until decode has run; each later decode replaces the callback.
     */
    public final Function1<BarcodeScanner.Result, Unit> getCallback() {
        return (Function1<BarcodeScanner.Result, Unit>) this.permissionCallback;
    }

    public Function1<? super Result, Unit> permissionCallback = null;

    @Override
    public final void decode(BarcodeScanner.Companion.BarcodeRequest config, @NonNull Function1<? super BarcodeScanner.Result, Unit> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        permissionCallback = call;

        // From API 33 (TIRAMISU) only the camera is needed; on a lower level, for example API 30,
        // storage read access is requested too.
        String[] needPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{"android.permission.CAMERA"}
                : new String[]{
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE"
        };

        Context context = getContext();
        if (null == context) return;

        List<String> unGetPermissionList = new ArrayList<>();

        int i = 0;
        for (int length = needPermissions.length; i < length; ++i) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, needPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                unGetPermissionList.add(needPermissions[i]);
            }
        }

        if (unGetPermissionList.isEmpty()) {
            startScan();
        } else {
            // The answer arrives in onRequestPermissionsResult under this same request code.
            requestPermissions(needPermissions, this.permissionRequestCode);
        }
    }

    public abstract void startScan();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.permissionRequestCode) {
            List<String> unGetPermissionList = new ArrayList<>();
            int index = 0;
            int count = grantResults.length;

            for (int length = count; index < length; ++index) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    unGetPermissionList.add(permissions[index]);
                }
            }
            // An empty grantResults array, as when the request is interrupted, counts as refusal;
            // results {GRANTED, DENIED} leave one name in the list and also show the toast.
            if (count > 0 && unGetPermissionList.isEmpty()) {
                startScan();
            } else {
                Toast.makeText(getContext(), "Not enough permissions", Toast.LENGTH_LONG).show();
            }

        }
    }
}
