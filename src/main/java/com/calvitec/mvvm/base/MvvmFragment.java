/*
 * Base fragment for MVVM pages. onCreate enables the options menu, forces the two result helpers
 * and injects annotated view models, and the view comes from the shared MVVM view factory.
 * onViewCreated registers an optional back callback, binds LiveData wrappers, sets this page as
 * click listener on its child views and then runs the page hooks. onResume calls onFirstResume
 * only once per fragment instance. onDestroyView undoes the bindings and the back callback.
 */
package com.calvitec.mvvm.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.delegate.LazyExtensionsKt;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.mvvm.ui.MvvmPage;
import app.mvvm.ui.ViewUtilsKt;
import app.mvvm.ui.field.ViewModelInjectorKt;

import com.calvitec.mvvm.utils.result_contract.NavigateForResultHelper;
import com.calvitec.mvvm.utils.result_contract.PermissionForResultHelper;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面的基类
 */
public abstract class MvvmFragment extends Fragment implements MvvmPage {
    // 辅助界面的权限申请和导航返回数据
    private final Lazy<NavigateForResultHelper> navigateForResultHelper = LazyExtensionsKt.lazy(() -> NavigateForResultHelper.factory.forFragment(this));
    private final Lazy<PermissionForResultHelper> permissionForResultHelper = LazyExtensionsKt.lazy(() -> PermissionForResultHelper.factory.forFragment(this));
    /**
     * The helpers are built lazily, but onCreate forces both of them.
     */
    public final NavigateForResultHelper getNavigateForResultHelper() {
        return navigateForResultHelper.getValue();
    }
    public final PermissionForResultHelper getPermissionForResultHelper() {
        return permissionForResultHelper.getValue();
    }

    // 是否第一次onResume
    private boolean hasResumed = false;

    @Override
    public long getClickSpace() {
        return MvvmPage.DefaultImpls.getClickSpace(this);
    }

    @Override
    public void onClick(@NotNull View v) {
        MvvmPage.DefaultImpls.onClick(this, v);
    }

    // 自己要绑定的LiveData的监听
    private final List<ObserverWrapper> bindings = new ArrayList<>();
    /**
     * Observed with the view lifecycle owner in onViewCreated and collected into the bindings list
     * for removal.
     */
    public List<ObserverWrapper> collectBindings() {
        return MvvmPage.DefaultImpls.getPlugins(this);
    }
    public List<ObserverWrapper> collectExtraBindings() {
        // Observed forever until onDestroyView removes them.
        return MvvmPage.DefaultImpls.getMiddlewares(this);
    }

    // 子类重写的方法
    @Override
    public ViewGroup createContainer(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return MvvmPage.DefaultImpls.createContainerView(this, inflater, container, savedInstanceState);
    }
    @Override
    public Object decorateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Object pageView, @Nullable Bundle savedInstanceState) {
        return MvvmPage.DefaultImpls.resolveView(this, inflater, container, pageView, savedInstanceState);
    }


    // 拦截操作系统的返回事件，返回null表示不拦截
    public OnBackPressedCallback createBackCallback() {
        // Default null means back presses are not intercepted.
        return null;
    }
    /**
     * The factory runs at most once per fragment instance, so the same callback object is
     * registered again each time a new view is created.
     */
    private final Lazy<OnBackPressedCallback> backCallback = LazyExtensionsKt.lazy(() -> createBackCallback());
    public final OnBackPressedCallback getBackCallback() {
        return backCallback.getValue();
    }

    // 创建一个视图
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ViewUtilsKt.defaultMvvmCreateView(this, inflater, container, savedInstanceState);
    }

    // 视图创建完成时候要观察数据
    @CallSuper
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 捕获返回事件
        OnBackPressedCallback callback = getBackCallback();
        // The callback is added with the view lifecycle owner, so it belongs to the current view's
        // lifetime and is also removed in onDestroyView.
        if (callback != null) {
            ComponentActivity activity = LiveDataObserverKt.findAppCompatActivity(this);
            if (activity != null) {
                OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                if (dispatcher != null)
                    dispatcher.addCallback(getViewLifecycleOwner(), callback);
            }
        }

        // 绑定数据
        List<ObserverWrapper> currBindings = collectBindings();
        // Lifecycle-bound wrappers stop delivering when the view is destroyed.
        if (currBindings != null) {
            LifecycleOwner owner = getViewLifecycleOwner();
            LiveDataObserverKt.observeAll(currBindings, owner);
            bindings.addAll(currBindings);
        }
        currBindings = collectExtraBindings();
        if (currBindings != null) {
            LiveDataObserverKt.observeForeverAll(currBindings);
            bindings.addAll(currBindings);
        }

        // 对当前页面的所有点击视图添加点击事件
        List<View> views = getChildViews();
        // Null entries are skipped; every other view gets this page as its click listener.
        if (views != null) {
            for (View v : views) {
                if (v == null) {
                    continue;
                }
                v.setOnClickListener(this);
            }
        }

        // 视图卡片创建完成
        onPageCreated(savedInstanceState);
        // Runs after bindings and click listeners are in place.
        onPageReady();
    }

    // 初始化界面要做的事情
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first here, before the menu flag, the helpers and the injection.
        super.onCreate(savedInstanceState);

        // 显示菜单
        setHasOptionsMenu(true);


        // 提前创建结果辅助类
        getNavigateForResultHelper();
        // Forcing both lazies creates the helpers during onCreate rather than on first use.
        getPermissionForResultHelper();

        // 获取注入的ViewModel对象
        ViewModelInjectorKt.dealViewModelAnnotation(this);
    }

    // 设置标题的文本
    public void setTitleText(@NotNull CharSequence text) {
        // Does nothing while the fragment has no activity.
        Activity activity = getActivity();
        if (activity != null)
            activity.setTitle(text);
    }

    // 界面显示之后调用
    @Override
    @CallSuper
    public void onResume() {
        super.onResume();

        // 第一次显示调用
        if (!hasResumed) {
            // The flag is never reset, so returning from the back stack with a new view does not
            // call onFirstResume again.
            hasResumed = true;
            onFirstResume();
        }
    }

    // 界面第一次显示时候触发
    public void onFirstResume() {
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Unlike the dialog, super runs before the observers are removed.
        super.onDestroyView();

        // 移除LiveData的观察
        LiveDataObserverKt.removeAllObservers(bindings);

        // 移除拦截事件
        OnBackPressedCallback callback = getBackCallback();
        // The callback is only detached here; because the lazy keeps it, the next onViewCreated
        // adds the same object again.
        if (callback != null)
            callback.remove();
    }
}
