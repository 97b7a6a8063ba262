/*
 * Reads the package name from the Application held by MvvmManager; if it runs before setApp or
 * init, getApp returns null and this throws NullPointerException.
 */
package app.mvvm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PackageNameProvider
    extends Lambda<String>
    implements Function0<String> {

    public static final PackageNameProvider instance = new PackageNameProvider();

    public PackageNameProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return MvvmManager.getApp().getPackageName();
    }
}
