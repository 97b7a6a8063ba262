package app.delegate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 偏好设置委托工厂类
 */
public final class PreferenceDelegateFactory {

    /**
     * 创建偏好设置委托
     * @param key 键值
     * @param defaultValue 默认值
     * @return 偏好设置委托
     */
    @NonNull
    public static final <T> PreferenceDelegate<T> create(@NonNull String key, @Nullable T defaultValue) {
        // The store is not accessed here; the first getValue does the read.
        Intrinsics.checkNotNullParameter(key, "key");
        return new PreferenceDelegate<>(key, defaultValue);
    }
}
