/*
 * Wraps Kotlin's lazy with LazyThreadSafetyMode.NONE, so the initializer runs on first access with
 * no locking. The value must therefore be used from one thread.
 */
package app.delegate;

import androidx.annotation.NonNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyExtensionsKt {

  @NonNull
  public static final <T> Lazy<T> lazy(@NonNull Function0<? extends T> initializer) {
    Intrinsics.checkNotNullParameter(initializer, "initializer");
    return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
  }
}
