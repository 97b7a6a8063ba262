/*
 * Creates a Handler bound to the main looper for MvvmManager's lazy main handler, so posted work
 * runs on the main thread.
 */
package app.mvvm;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider
    extends Lambda<Handler>
    implements Function0<Handler> {

    public static final MainHandlerProvider instance = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
