/*
 * Property delegate that reads one value from a Fragment's argument Bundle by key. It returns
 * defaultValue when the fragment has no arguments or holds nothing under the key.
 */
package app.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Fragment参数委托
 * @param <T> 属性类型
 */
public final class FragmentArgumentDelegate<T> {

    public final String key;
    public final T defaultValue;

    public T cachedValue;

    public FragmentArgumentDelegate(@NonNull String key, @Nullable T defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Nullable
    public T getValue(@NonNull Fragment thisRef, @NonNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        // A non-null cachedValue takes precedence over the Bundle, so the arguments are not
        // consulted at all in that case.
        if (cachedValue != null) {
            return cachedValue;
        }

        Bundle args = thisRef.getArguments();
        // Bundle.get gives null both for a missing key and for a stored null, so both cases end in
        // defaultValue.
        Object value = args == null ? null : args.get(key);

        return value == null ? defaultValue : (T) value;
    }

}
