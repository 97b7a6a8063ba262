/*
 * Fragment base with the same switchable root as the other page bases. createContainer builds the
 * root from the flag methods, and decorateView binds the content view to it. Every state call goes
 * through one BasePageDelegate. The fragment also logs itself when the page is ready and forwards
 * error info to the delegate through setSwitchListener.
 */
package com.calvitec.base.library;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.livedata.ObserverWrapper;
import app.ui.base.BasePageContract;
import app.ui.base.BasePageDelegate;
import app.ui.base.ViewStateFlags;

import com.calvitec.mvvm.base.MvvmFragment;
import com.calvitec.mvvm.view.SimpleSwitchView;

import java.util.List;

public abstract class BaseFragment extends MvvmFragment implements ViewStateFlags, BasePageContract {

    /**
     * One delegate per fragment, used for the root, the binding and every state call.
     */
    public final BasePageDelegate switchHelper = new BasePageDelegate();

    @Override
    public final ViewGroup createContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This method is final, so subclasses change the root only through the non-final flag
        // methods.
        return this.createSwitchView(inflater, container, isEmptyEnabled(), isContentEnabled(), isLoadingEnabled(), isErrorEnabled());
    }

    @Override
    public Object decorateView(LayoutInflater inflater, ViewGroup beforeView, Object createView, Bundle savedInstanceState) {
        return wrapView(beforeView, createView, inflater);
    }


    @Override
    public void onPageCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onPageReady() {
        // Logs toString() under the tag "MyLog" each time this runs. A subclass that overrides
        // this drops the log unless it calls super.
        Log.d("MyLog", this.toString());
    }

    /**
     * Final, so subclasses cannot change the loading flag, unlike the other three flag methods.
     */
    public final boolean isLoadingEnabled() {
        return ViewStateFlags.DefaultImpls.isNeedBackIcon(this);
    }

    public boolean isErrorEnabled() {
        return ViewStateFlags.DefaultImpls.isNeedRootView(this);
    }

    public boolean isEmptyEnabled() {
        // Keeps the interface's toolbar default, as BaseActivity does, while the dialog and popup
        // bases return false.
        return ViewStateFlags.DefaultImpls.isNeedToolbar(this);
    }

    public boolean isContentEnabled() {
        return ViewStateFlags.DefaultImpls.replaceActionBar(this);
    }

    @Override
    public List<View> getChildViews() {
        // Returns null, so no child views are supplied unless a subclass overrides this.
        return null;
    }

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public long getClickSpace() {
        // Keeps the inherited click interval, and likewise the inherited bindings below.
        return super.getClickSpace();
    }


    @Override
    public List<ObserverWrapper> collectBindings() {
        return super.collectBindings();
    }


    public Object wrapView(ViewGroup rootView, Object contentView, LayoutInflater layoutInflater) {
        return this.switchHelper.bindView(rootView, contentView, layoutInflater);
    }

    public ViewGroup createSwitchView(LayoutInflater layoutInflater, ViewGroup parent, boolean isEmptyEnabled, boolean isContentEnabled,
                                      boolean isLoadingEnabled, boolean isErrorEnabled) {
        return this.switchHelper.createRootView(layoutInflater, parent, isEmptyEnabled, isContentEnabled, isLoadingEnabled, isErrorEnabled);
    }

    /**
     * Forwards info to the delegate's showError.
     */
    public void setSwitchListener(SimpleSwitchView.OtherInfo info) {
        this.switchHelper.showError(info);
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
