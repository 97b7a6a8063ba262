/*
 * Dialog base that wraps the subclass content in a switchable root built by BasePageDelegate, in
 * the same way as BaseActivity. createContainer reads the flag methods, and decorateView binds the
 * content to the root. State and helper calls forward to that same delegate. onConfigureLayout
 * centres the dialog in its window unless a gravity is already set.
 */
package com.calvitec.base.library;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.livedata.ObserverWrapper;
import app.ui.base.BasePageContract;
import app.ui.base.BasePageDelegate;
import app.ui.base.ViewStateFlags;

import com.calvitec.mvvm.base.MvvmDialog;
import com.calvitec.mvvm.view.SimpleSwitchView;

import java.util.List;

public abstract class BaseDialog extends MvvmDialog implements ViewStateFlags, BasePageContract {
    /**
     * One delegate per dialog. Both the root it builds and the later state calls go through it.
     */
    public final BasePageDelegate switchHelper = new BasePageDelegate();


    @Override
    public List<ObserverWrapper> collectBindings() {
        // Adds no bindings of its own and keeps the inherited list.
        return super.collectBindings();
    }


    @Override
    public final ViewGroup createContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This method is final, so the root is shaped only by the flag methods, passed in
        // createSwitchView's parameter order.
        return this.createSwitchView(inflater, container, isEmptyEnabled(), isContentEnabled(), isLoadingEnabled(), isErrorEnabled());
    }

    @Override
    public Object decorateView(LayoutInflater inflater, ViewGroup beforeView, Object createView, Bundle savedInstanceState) {
        // Passes the root from createContainer and the created content view to the delegate, and
        // returns its result.
        return wrapView(beforeView, createView, inflater);
    }

    /**
     * The loading, error and content flags default to the interface values, and subclasses may
     * override them.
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

    /**
     * 可以自定义 dialog 在 window 中的位置，未指定 gravity 时默认居中显示
     *
     * @param lp LayoutParams of FrameLayout
     */
    @Override
    public void onConfigureLayout(FrameLayout.LayoutParams lp) {
        // The super call runs first, so any gravity it sets counts as specified and is kept below.
        super.onConfigureLayout(lp);
        int gravity = lp.gravity;
        // -1 is FrameLayout's unspecified gravity. With lp.gravity == -1 the dialog gets
        // Gravity.CENTER. A gravity set earlier, such as Gravity.BOTTOM, is left as it is.
        if (gravity == -1) {
            gravity = Gravity.CENTER;
        }
        lp.gravity = gravity;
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
