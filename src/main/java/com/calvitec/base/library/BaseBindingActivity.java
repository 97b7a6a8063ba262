/*
 * Activity base whose content view is a ViewBinding created by a ViewBindingHolder. createView
 * passes this page, as its own ViewBindingProvider, to the holder. The binding it returns becomes
 * the content that BaseActivity's decorateView wraps into the switch root.
 */
package com.calvitec.base.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.base.ViewBindingHolder;
import app.ui.base.ViewBindingProvider;

public abstract class BaseBindingActivity<Binding extends androidx.viewbinding.ViewBinding> extends BaseActivity
        implements ViewBindingProvider<Binding> {
    public final ViewBindingHolder<Binding> bindingHelper = new ViewBindingHolder<>();

    @Override
    public Object createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflateBinding(this, inflater, parent, savedInstanceState);
    }

    public Binding inflateBinding(ViewBindingProvider<Binding> self, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return bindingHelper.createBinding(self, inflater, parent, savedInstanceState);
    }

}
