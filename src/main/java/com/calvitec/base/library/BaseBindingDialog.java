/*
 * Dialog base whose content view is a ViewBinding created by a holder from this provider, then
 * wrapped into BaseDialog's switch root. It also keeps the dialog 24dp away from each side edge of
 * the window.
 */
package com.calvitec.base.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.base.ViewBindingHolder;
import app.ui.base.ViewBindingProvider;

import com.calvitec.mvvm.utils.activity.ViewExtFunKt;

public abstract class BaseBindingDialog<Binding extends androidx.viewbinding.ViewBinding> extends BaseDialog
        implements ViewBindingProvider<Binding> {

    public final ViewBindingHolder<Binding> bindingHelper = new ViewBindingHolder<>();

    @Override
    public Object createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflateBinding(this, inflater, parent, savedInstanceState);
    }

    public Binding inflateBinding(ViewBindingProvider<Binding> self, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return bindingHelper.createBinding(self, inflater, parent, savedInstanceState);
    }

    /**
     * 左右各留 24dp 边距
     *
     * @param lp LayoutParams of FrameLayout
     */
    @Override
    public void onConfigureLayout(FrameLayout.LayoutParams lp) {
        // The super call runs first, so BaseDialog's gravity handling is applied before the
        // margins are added on top.
        super.onConfigureLayout(lp);
        // Both margins use the same 24dp value, converted to pixels, so the dialog stays
        // horizontally symmetric.
        lp.setMarginStart(ViewExtFunKt.intDpToPx(24));
        lp.setMarginEnd(ViewExtFunKt.intDpToPx(24));
    }


    /**
     * Returns the binding from the same holder that createView passes the page to.
     */
    public Binding getBinding() {
        return this.bindingHelper.getBinding();
    }

}
