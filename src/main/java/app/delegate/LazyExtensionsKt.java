package app.delegate;

import androidx.annotation.NonNull;

import e.Lazy;
import e.LazyKt;
import e.LazyThreadSafetyMode;
import e.a0.c.Function0;
import e.a0.d.Intrinsics;

public final class LazyExtensionsKt {

  @NonNull
  public static final <T> Lazy<T> lazy(@NonNull Function0<? extends T> initializer) {
    Intrinsics.g(initializer, "initializer");
    // NONE does no locking, so the first read must come from one thread only.
    return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
  }
}
