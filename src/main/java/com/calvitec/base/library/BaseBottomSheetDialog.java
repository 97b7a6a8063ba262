/*
 * Bottom-sheet dialog base that builds a switchable root with BasePageDelegate and binds the
 * subclass's content view into it. createContainer reads the four flag methods and builds the root
 * with the dialog's own inflater. decorateView binds the content through the same delegate, and
 * state calls and getHelper forward to it. The layout params also get 24dp start and end margins.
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

import com.calvitec.mvvm.base.MvvmBottomSheetDialog;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.view.SimpleSwitchView;

import java.util.List;

public abstract class BaseBottomSheetDialog extends MvvmBottomSheetDialog implements ViewStateFlags, BasePageContract {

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
        // Unlike createContainer, this passes the inflater it receives, not getLayoutInflater().
        return wrapView(beforeView, createView, inflater);
    }

    /**
     * The flags default to the interface values, except isEmptyEnabled, which is fixed to false.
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
    public void onConfigureLayout(FrameLayout.LayoutParams lp) {
        // The super call runs first, so the base params are in place before both horizontal
        // margins are set to 24dp converted to pixels.
        super.onConfigureLayout(lp);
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
