/*
 * Titled fragment for the order-grabbing hall. It supplies two fixed title strings to
 * BaseTitleFragment and obtains its HomeOrderViewModel through a ViewModelDelegate.
 */
package com.telvivik.maintenance.module.fragment.home_order;

import app.delegate.ViewModelDelegate;

import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.databinding.FragmentTakeOrderBinding;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TakeOrderFragment extends BaseTitleFragment<FragmentTakeOrderBinding> {
    /**
     * Reflective metadata for the single delegated property, index 0, naming its getter and
     * HomeOrderViewModel return type.
     */
    public static final /* synthetic */ KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(TakeOrderFragment.class, "homeOrderViewModel", "getHomeOrderViewModel()Lcom/telvivik/maintenance/module/fragment/home_order/HomeOrderViewModel;", 0))};
    public final ViewModelDelegate homeOrderViewModel = new ViewModelDelegate<>(HomeOrderViewModel.class, null, null);

    @Override
    public CharSequence getTitle2() {
        // Fixed main title, returned the same on every call.
        return "首页";
    }

    @Override
    public CharSequence getOptionalTitle() {
        // Fixed secondary title shown alongside the main one.
        return "抢单大厅";
    }
}
