/*
 * Supplies the version code from the lazily loaded PackageInfo for AppUtils.versionCodeLazy.
 */
package app.common;

import android.os.Build;

import kotlin.jvm.internal.Lambda;

/**
 * @file VersionCodeProvider
 */

public final class VersionCodeProvider extends Lambda<Long> implements kotlin.jvm.functions.Function0<Long> {
    public static final VersionCodeProvider INSTANCE = new VersionCodeProvider();

    @Override
    public final Long invoke() {
        // From API 28 the long code also carries the major part in its upper 32 bits; older
        // releases have only the int field, widened.
        return Build.VERSION.SDK_INT >= 28 ? AppUtils.getPackageInfo().getLongVersionCode() : (long) AppUtils.getPackageInfo().versionCode;
    }

    public VersionCodeProvider() {
        super(0);
    }
}
