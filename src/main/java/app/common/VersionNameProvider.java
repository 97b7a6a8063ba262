/*
 * Supplies the version name from the lazily loaded PackageInfo for AppUtils.versionNameLazy; the
 * value is null when the manifest sets none.
 */
package app.common;

import kotlin.jvm.internal.Lambda;

/**
 * @file VersionNameProvider
 */

public final class VersionNameProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final VersionNameProvider INSTANCE = new VersionNameProvider();

    @Override
    public final String invoke() {
        return AppUtils.getPackageInfo().versionName;
    }

    public VersionNameProvider() {
        super(0);
    }
}
