/*
 * Loads this app's PackageInfo on demand, serving as the initializer behind
 * AppUtils.packageInfoLazy.
 */
package app.common;

import android.content.pm.PackageInfo;

import app.mvvm.MvvmManager;

import kotlin.jvm.internal.Lambda;

/**
 * @file PackageInfoProvider
 */

public final class PackageInfoProvider extends Lambda<PackageInfo> implements kotlin.jvm.functions.Function0<PackageInfo> {
    public static final PackageInfoProvider INSTANCE = new PackageInfoProvider();

    @Override
    public final PackageInfo invoke() {
        try {
            return MvvmManager.getApp().getPackageManager().getPackageInfo(MvvmManager.getPackageName(), 1);
        } catch (Throwable e) {
            // The checked lookup failure is rethrown unchanged as if unchecked, so it escapes the
            // lazy uninitialized and a later access retries.
            throw sneakyThrow(e);
        }
    }

    public PackageInfoProvider() {
        super(0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type lets the caller write throw.
        throw (T) thrown;
    }
}
