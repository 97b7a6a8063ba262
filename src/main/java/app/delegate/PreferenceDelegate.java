/*
 * Property delegate backed by MmkvStore. A read fetches the stored value for key, with
 * defaultValue as fallback, and caches it. A write goes to the store and updates the cache only
 * when the store reports success.
 */
package app.delegate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.kv.MmkvStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * 偏好设置委托
 * @param <T> 属性类型
 */
public final class PreferenceDelegate<T> {

    public final String key;
    public final T defaultValue;

    public T cachedValue;

    public PreferenceDelegate(@NonNull String key, @Nullable T defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Nullable
    public T getValue(@Nullable Object thisRef, @NonNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");

        // A null result is not cached, so the store is asked again on the next read.
        if (cachedValue == null) {
            cachedValue = (T) MmkvStore.INSTANCE.get(key, defaultValue);
        }
        return cachedValue;
    }

    public void setValue(@Nullable Object thisRef, @NonNull KProperty<?> property, @Nullable T value) {
        Intrinsics.checkNotNullParameter(property, "property");

        // When put returns false the cache keeps its previous value, so reads never show a value
        // the store did not accept.
        if (MmkvStore.INSTANCE.put(key, value)) {
            cachedValue = value;
        }
    }
}
