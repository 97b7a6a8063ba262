package app.common;

import e.a0.d.m;

/**
 * @file VersionNameProvider
 */

public final class VersionNameProvider extends m<String> implements e.a0.c.a<String> {
    public static final VersionNameProvider INSTANCE = new VersionNameProvider();

    @Override
    public final String invoke() {
        // Returned as PackageInfo holds it, which may be null.
        return AppUtils.getPackageInfo().versionName;
    }

    public VersionNameProvider() {
        super(0);
    }
}
