/*
 * Partner section page whose list content comes from the view model's menu data. collectBindings
 * wraps that data in an observer that, on each success value, sets the delivered adapter on the
 * binding's recycler view. The view model is resolved through a delegate and read via
 * getPartnerViewModel. Both the static start and Launcher.start open the page in
 * FragmentContainerActivity.
 */
package com.telvivik.maintenance.module.fragment.partner;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.delegate.ViewModelDelegate;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;

import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.adapter.MvvmRcvAdapter;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.databinding.FragmentPartnerBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class PartnerFragment extends BaseTitleFragment<FragmentPartnerBinding> {
    /**
     * Descriptor at index 0 that getPartnerViewModel passes to the delegate.
     */
    public static final KProperty<?>[] propertyRefs = { Reflection.property1(new PropertyReference1Impl(PartnerFragment.class, "partnerViewModel", "getPartnerViewModel()Lcom/telvivik/maintenance/module/fragment/partner/PartnerViewModel;", 0))};
    public static final Launcher Companion = new Launcher();
    public final ViewModelDelegate partnerViewModel;

    public final PartnerViewModel getPartnerViewModel() {
        // The cast holds because the delegate is built with PartnerViewModel.class in the
        // constructor.
        return (PartnerViewModel) this.partnerViewModel.getValue(this, propertyRefs[0]);
    }

    public PartnerFragment() {
        // Assigned in the constructor, so the delegate exists before collectBindings first reads
        // it.
        this.partnerViewModel = new ViewModelDelegate(PartnerViewModel.class,null,null);
    }

    @Override
    public CharSequence getTitle2() {
        return "我的";
    }

    @Override
    public CharSequence getOptionalTitle() {
        return "合伙人";
    }

    @Override
    public void onPageCreated(@Nullable Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
    }

    @NotNull
    @Override
    public List<ObserverWrapper> collectBindings() {

        // Puts the adapter delivered by the menu data into the list
        final class AdapterBinder extends Lambda implements Function1 {
            @Override
            public Object invoke(Object adapter) {
                // The cast is unchecked, so a value that is not an MvvmRcvAdapter would throw
                // ClassCastException here.
                this.bindAdapter((MvvmRcvAdapter)adapter);
                return Unit.INSTANCE;
            }

            public final void bindAdapter(@NotNull MvvmRcvAdapter<PartnerHolder.Bean> it) {
                // Each success value replaces the recycler view's adapter outright instead of
                // updating the previous one.
                getBinding().rv.setAdapter(it);
            }

            AdapterBinder() {
                // Arity 1 because the observer calls invoke with a single argument, the success
                // value.
                super(1);
            }
        }
        // A one-item list, because the menu data is the only source this page observes; the
        // wrapper passes success values to the binder.
        return CollectionsKt.listOf(LiveDataObserverKt.wrapSuccessObserver(this.getPartnerViewModel().getMenuData(), new AdapterBinder()));
    }


    public static void start(AppCompatActivity appCompatActivity) {
        // Forwards to the shared launcher, so both entry paths behave the same, including the null
        // check.
        Companion.start(appCompatActivity);
    }

    public static final class Launcher {
        public final void start(AppCompatActivity appCompatActivity) {
            if (appCompatActivity == null) {
                return;
            }
            // FragmentContainerActivity hosts the fragment class passed in this extra
            Intent intent = new Intent(appCompatActivity, FragmentContainerActivity.class);
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PartnerFragment.class);
            ContextCompat.startActivity(appCompatActivity, intent, null);
        }
    }


}
