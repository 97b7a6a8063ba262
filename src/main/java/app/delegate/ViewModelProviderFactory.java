/*
 * Chooses the ViewModelProvider constructor from whether a custom factory is supplied. Callers
 * then use the provider's get to obtain or create a ViewModel scoped to owner.
 */
package app.delegate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModelProvider工厂类，用于获取ViewModel实例
 */
public final class ViewModelProviderFactory {

    /**
     * 创建相应的ViewModelProvider实例
     * @param owner 拥有者
     * @param factory ViewModelProvider.Factory
     * @return factory为null时使用默认Factory创建，否则使用传入的Factory创建
     */
    @NonNull
    public static final ViewModelProvider create(@NonNull ViewModelStoreOwner owner, @Nullable ViewModelProvider.Factory factory) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The one-argument constructor leaves factory selection to the lifecycle library's default
        // for the owner.
        if (factory == null) {
            return new ViewModelProvider(owner);
        } else {
            return new ViewModelProvider(owner, factory);
        }
    }
}
