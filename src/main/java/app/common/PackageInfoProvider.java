package app.common;

import android.content.pm.PackageInfo;

import app.mvvm.MvvmManager;

import e.a0.d.m;

/**
 * @file PackageInfoProvider
 */

public final class PackageInfoProvider extends m<PackageInfo> implements e.a0.c.a<PackageInfo> {
    public static final PackageInfoProvider INSTANCE = new PackageInfoProvider();

    @Override
    public final PackageInfo invoke() {
        try {
            return MvvmManager.getApp().getPackageManager().getPackageInfo(MvvmManager.getPackageName(), 1);
        } catch (Throwable e) {
            // sneakyThrow never returns. The throw only lets the compiler accept that invoke ends
            // here, and the original exception, checked or not, propagates unchanged.
            throw sneakyThrow(e);
        }
    }

    public PackageInfoProvider() {
        super(0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
