/*
 * Input-method dialog base that builds a switchable root with BasePageDelegate and binds the
 * subclass content into it. createContainer uses the dialog's own inflater, while decorateView
 * uses the inflater it receives. State and helper calls forward to the same delegate. It is the
 * only base shown that calls the inherited onPageCreated, and it adds 24dp side margins to the
 * layout params.
 */
package com.calvitec.base.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.livedata.ObserverWrapper;
import app.ui.base.BasePageContract;
import app.ui.base.BasePageDelegate;
import app.ui.base.ViewStateFlags;

import com.calvitec.mvvm.base.MvvmImeDialog;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.view.SimpleSwitchView;

import java.util.List;

public abstract class BaseImeDialog extends MvvmImeDialog implements ViewStateFlags, BasePageContract {

    /**
     * One delegate per dialog, shared by root creation, binding and every state call.
     */
    public final BasePageDelegate switchHelper = new BasePageDelegate();

    @Override
    public final ViewGroup createContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 使用对话框自身的 LayoutInflater，而不是传入的 inflater
        return this.createSwitchView(getLayoutInflater(), container, isEmptyEnabled(), isContentEnabled(), isLoadingEnabled(), isErrorEnabled());
    }

    @Override
    public Object decorateView(LayoutInflater inflater, ViewGroup beforeView, Object createView, Bundle savedInstanceState) {
        // Unlike createContainer, this passes the received inflater rather than
        // getLayoutInflater().
        return wrapView(beforeView, createView, inflater);
    }


    @Override
    public List<ObserverWrapper> collectBindings() {
        // Adds no bindings of its own and keeps the inherited list.
        return super.collectBindings();
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        // The other bases leave this empty, but here the inherited onPageCreated still runs with
        // the saved state.
        super.onPageCreated(savedInstanceState);
    }

    @Override
    public void onPageReady() {

    }

    /**
     * The loading, error and content flags default to the interface values, and isEmptyEnabled is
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
    public List<View> getChildViews() {
        // Returns null, so no child views are supplied unless a subclass overrides this.
        return null;
    }

    @Override
    public void onSingleClick(View view) {
    }

    /**
     * 左右各留 24dp 边距
     *
     * @param lp LayoutParams of FrameLayout
     */
    @Override
    public void onConfigureLayout(FrameLayout.LayoutParams lp) {
        // The super call runs first, so the inherited params are set before both margins are
        // overwritten.
        super.onConfigureLayout(lp);
        // Start and end get the same 24dp value converted to pixels, which keeps the dialog
        // centred between the margins.
        lp.setMarginStart(ViewExtFunKt.dpToPxInt(24));
        lp.setMarginEnd(ViewExtFunKt.dpToPxInt(24));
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
