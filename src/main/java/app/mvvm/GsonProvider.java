/*
 * Supplies a default-configured Gson for MvvmManager's lazy gson, so one instance is created on
 * first use.
 */
package app.mvvm;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider
    extends Lambda<Gson>
    implements Function0<Gson> {

    public static final GsonProvider instance = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
