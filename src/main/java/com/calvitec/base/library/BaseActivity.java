/*
 * Base activity that wraps each page's content in a switchable root view, so the page can show
 * content, loading and other states. createContainer reads the four overridable flag methods and
 * has the shared BasePageDelegate build the root. decorateView then hands that root and the
 * created content view to the same delegate. Later state calls and getHelper also forward to that
 * delegate instance.
 */
package com.calvitec.base.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.livedata.ObserverWrapper;
import app.ui.base.BasePageContract;
import app.ui.base.BasePageDelegate;
import app.ui.base.ViewStateFlags;

import com.calvitec.mvvm.base.MvvmActivity;
import com.calvitec.mvvm.view.SimpleSwitchView;

import java.util.List;

public abstract class BaseActivity extends MvvmActivity implements ViewStateFlags, BasePageContract {
    /**
     * One delegate per page: root creation, view binding and every later state call go through
     * this same instance.
     */
    public final BasePageDelegate switchHelper = new BasePageDelegate();

    @Override
    public final ViewGroup createContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This method is final, so subclasses shape the root only through the flag methods. Their
        // results are passed in the parameter order that createSwitchView expects.
        return createSwitchView(inflater, container, isEmptyEnabled(), isContentEnabled(), isLoadingEnabled(), isErrorEnabled());
    }

    @Override
    public Object decorateView(LayoutInflater inflater, ViewGroup beforeView, Object createView, Bundle savedInstanceState) {
        // beforeView is the root returned by createContainer. The method returns whatever the
        // delegate gives back after binding the created view to it.
        return wrapView(beforeView, createView, inflater);
    }

    /**
     * 子类可以重写来禁用ErrorView
     *
     * @return true 启用，false 禁用
     */
    public boolean isErrorEnabled() {
        return ViewStateFlags.DefaultImpls.isNeedRootView(this);
    }

    /**
     * Defaults to the interface's isNeedBackIcon value. Override it to change the loading flag
     * passed to the root.
     */
    public boolean isLoadingEnabled() {
        return ViewStateFlags.DefaultImpls.isNeedBackIcon(this);
    }

    /**
     * Defaults to isNeedToolbar. Activities keep the interface default here, while the dialog and
     * popup bases fix it to false.
     */
    public boolean isEmptyEnabled() {
        return ViewStateFlags.DefaultImpls.isNeedToolbar(this);
    }

    /**
     * Defaults to the interface's replaceActionBar value. Override it to change the content flag.
     */
    public boolean isContentEnabled() {
        return ViewStateFlags.DefaultImpls.replaceActionBar(this);
    }

    @Override
    public List<ObserverWrapper> collectBindings() {
        // Adds no bindings of its own and returns the inherited list unchanged.
        return super.collectBindings();
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onPageReady() {

    }

    @Override
    public List<View> getChildViews() {
        // Returns null, so no child views are supplied unless a subclass overrides this.
        return null;
    }

    @Override
    public void onSingleClick(View view) {
    }

    /**
     * This is not an override. It returns false unless a subclass overrides it.
     */
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public long getClickSpace() {
        // Keeps the inherited click interval.
        return super.getClickSpace();
    }

    public Object wrapView(ViewGroup rootView, Object contentView, LayoutInflater layoutInflater) {
        return this.switchHelper.bindView(rootView, contentView, layoutInflater);
    }

    public ViewGroup createSwitchView(LayoutInflater layoutInflater, ViewGroup parent, boolean isEmptyEnabled, boolean isContentEnabled, boolean isLoadingEnabled, boolean isErrorEnabled) {
        return this.switchHelper.createRootView(layoutInflater, parent, isEmptyEnabled, isContentEnabled, isLoadingEnabled, isErrorEnabled);
    }


    @Override
    public BasePageContract.BaseHelperBean getHelper() {
        return this.switchHelper.getHelper();
    }

    @Override
    public void showContentView(SimpleSwitchView.ContentInfo info) {
        this.switchHelper.showContentView(info);
    }

    @Override
    public void showLoadingView(SimpleSwitchView.LoadingInfo info) {
        this.switchHelper.showLoadingView(info);
    }
}
