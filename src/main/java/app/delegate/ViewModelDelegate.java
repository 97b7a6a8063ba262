/*
 * Property delegate that resolves a ViewModel of viewModelClass on first read and returns the same
 * instance afterwards. The store owner comes from ownerProvider when it yields one, otherwise from
 * the object holding the property. The provider is built through ViewModelProviderFactory, so a
 * null factory selects the default one.
 */
package app.delegate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * ViewModel委托
 * 首次取值时获取/创建对应的ViewModel实例并缓存
 * @param <T> ViewModel类型
 */
public final class ViewModelDelegate<T extends ViewModel> {

    public final Class<T> viewModelClass;
    public final ViewModelProvider.Factory factory;

    public final Function0<ViewModelStoreOwner> ownerProvider;

    public T cachedViewModel;

    public ViewModelDelegate(@NonNull Class<T> viewModelClass, @Nullable ViewModelProvider.Factory factory, @Nullable Function0<? extends ViewModelStoreOwner> ownerProvider) {
        Intrinsics.checkNotNullParameter(viewModelClass, "cls");
        this.viewModelClass = viewModelClass;
        this.factory = factory;
        this.ownerProvider = (Function0<ViewModelStoreOwner>) ownerProvider;
    }

    @NonNull
    public T getValue(@Nullable Object thisRef, @NonNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");

        if (cachedViewModel == null) {
            // A missing provider and a provider returning null are treated the same way, falling
            // through to thisRef.
            ViewModelStoreOwner owner = ownerProvider == null ? null : ownerProvider.invoke();
            // 未提供owner时，使用宿主自身作为ViewModelStoreOwner
            if (owner == null) {
                ViewModelStoreOwner resOwner = thisRef instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) thisRef:null;
                // When neither a provider owner nor a ViewModelStoreOwner host exists, the read
                // fails and nothing is cached, so a later read tries again.
                if (resOwner == null) throw new IllegalArgumentException("需要传入一个ViewModelStoreOwner类型的参数，或者在ViewModelStoreOwner的作用域类创建变量");
                owner = resOwner;
            }
            // Only a successful lookup is stored, and later reads return it without touching the
            // provider again.
            cachedViewModel = ViewModelProviderFactory.create(owner, factory).get(viewModelClass);
        }
        return cachedViewModel;

    }
}
