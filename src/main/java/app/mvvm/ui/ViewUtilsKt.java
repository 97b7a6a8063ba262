/*
 * Helpers for pages: two wrappers that register a LiveData observer and return that same observer,
 * a reflective ViewBinding factory, and the default view-building pipeline for MvvmPage.
 */
package app.mvvm.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.calvitec.mvvm.adapter.AdapterUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewUtilsKt {
    public static final <T> Observer<T> observeWithOwner(LifecycleOwner $this$observerLiveData, LiveData<T> liveData, Observer<T> observer) {
        // The observer follows the owner's lifecycle, whereas observeForever stays active until it
        // is removed.
        liveData.observe($this$observerLiveData, observer);
        return observer;
    }

    public static final <T> Observer<T> observeForever(LiveData<T> $this$observeForeverLiveData, Observer<T> observer) {
        $this$observeForeverLiveData.observeForever(observer);
        return observer;
    }

    public static final <Binding extends ViewBinding> Binding createViewBinding(Object $this$createViewBinding, LayoutInflater inflater, 
            Class<Binding> cls, ViewGroup parent,  boolean attach, int position) {
        Type type;
        // 未指定 cls 时，取所在类的第 position 个泛型参数
        if (cls == null) {
            ParameterizedType parameterizedType = AdapterUtilsKt.getParameterizedType($this$createViewBinding.getClass());
            Type[] actualTypeArguments;
            if (parameterizedType != null && (actualTypeArguments = parameterizedType.getActualTypeArguments()) != null) {
                // position must lie within the type arguments found by getParameterizedType, or
                // the array access throws.
                type = actualTypeArguments[position];
            } else {
                type = null;
            }
        } else {
            type = cls;
        }

        // The base ViewBinding class yields null instead of an instance, as does a type that is
        // not a Class, such as a type variable.
        if (Intrinsics.areEqual(type, ViewBinding.class)) {
            return null;
        } else {
            return type instanceof Class ? (Binding) AdapterUtilsKt.createViewBindingInstance((Class) type, inflater, parent, attach) : null;
        }
    }
    
    public static View defaultMvvmCreateView(MvvmPage $this$defaultMvvmCreateView, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup beforeView = $this$defaultMvvmCreateView.createContainer(inflater, container, savedInstanceState);
        // When createContainer returns null, the page's own container is used for createView, but
        // decorateView still gets null, so the default resolveView falls back to the created view.
        ViewGroup realContainer = beforeView == null ? container : beforeView;

        Object createView = $this$defaultMvvmCreateView.createView(inflater, realContainer, savedInstanceState);
        Object afterView = $this$defaultMvvmCreateView.decorateView(inflater, beforeView, createView, savedInstanceState);

        // decorateView 的返回值可以是布局 id、View 或 ViewBinding
        View view;
        if (afterView instanceof Integer) {
            // An Integer is inflated as a layout id against realContainer without attaching, so
            // the caller must add the returned view.
            view = inflater.inflate(((Number) afterView).intValue(), realContainer, false);
        } else if (afterView instanceof View) {
            view = (View) afterView;
        } else if (afterView instanceof ViewBinding) {
            view = ((ViewBinding) afterView).getRoot();
        } else if (afterView != null)  {
            // Any other non-null type is rejected; null passes through, so the result may be null.
            throw new IllegalArgumentException("getLayoutResOrView() only return view/LayoutRes");
        } else {
            view = null;
        }
        return view;
    }
}
