/*
 * Static entry point that rejects a null key and builds a FragmentArgumentDelegate for that key
 * and fallback value.
 */
package app.delegate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment参数工厂类
 */
public final class FragmentArgumentFactory {

    @NonNull
    public static final <T> FragmentArgumentDelegate<T> create(@NonNull String key, @Nullable T defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return new FragmentArgumentDelegate<>(key, defaultValue);
    }
}
