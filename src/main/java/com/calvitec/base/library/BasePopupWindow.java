/*
 * Popup base that wraps the subclass content in a switchable root built by BasePageDelegate.
 * createContainer reads the flag methods and uses the inflater it is given, unlike the
 * bottom-sheet and IME bases. decorateView binds the content to that root, and state and helper
 * calls forward to the same delegate. The default layout params are left exactly as the parent
 * class sets them.
 */
package com.calvitec.base.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.base.BasePageContract;
import app.ui.base.BasePageDelegate;
import app.ui.base.ViewStateFlags;

import com.calvitec.mvvm.base.PopupWindowDialog;
import com.calvitec.mvvm.view.SimpleSwitchView;

import java.util.List;

public abstract class BasePopupWindow extends PopupWindowDialog implements ViewStateFlags, BasePageContract {

    /**
     * One delegate per popup, used for the root, the binding and every state call.
     */
    public final BasePageDelegate switchHelper = new BasePageDelegate();

    @Override
    public final ViewGroup createContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This method is final, and the flags are passed in createSwitchView's parameter order.
        return this.createSwitchView(inflater, container, isEmptyEnabled(), isContentEnabled(), isLoadingEnabled(), isErrorEnabled());
    }

    @Override
    public Object decorateView(LayoutInflater inflater, ViewGroup beforeView, Object createView, Bundle savedInstanceState) {
        return wrapView(beforeView, createView, inflater);
    }

    /**
     * The loading, error and content flags default to the interface values, and the empty flag is
     * fixed to false.
     */
    public boolean isLoadingEnabled() {
        return ViewStateFlags.DefaultImpls.isNeedBackIcon(this);
    }

    public boolean isErrorEnabled() {
        return ViewStateFlags.DefaultImpls.isNeedRootView(this);
    }

    public boolean isEmptyEnabled() {
        // The toolbar flag: a toolbar needs an AppCompatActivity context, which this page's inflater
        // does not have.
        return false;
    }

    public boolean isContentEnabled() {
        return ViewStateFlags.DefaultImpls.replaceActionBar(this);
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

    @Override
    public void applyDefaultLayoutParams(boolean isAsDropDown, FrameLayout.LayoutParams lp) {
        // Passes isAsDropDown and lp straight to the parent without changes. A subclass can
        // override this to adjust the params after calling super.
        super.applyDefaultLayoutParams(isAsDropDown, lp);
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
