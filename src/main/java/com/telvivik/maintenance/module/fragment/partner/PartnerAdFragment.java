/*
 * Partner advertising menu with two entries. Tapping the ad entry opens PartnerAdEditFragment and
 * tapping the coupon entry opens PartnerCouponManngerFragment. Each target is launched through its
 * own Launcher with the activity found from this fragment. This screen's own Launcher opens it in
 * FragmentContainerActivity in the same way.
 */
package com.telvivik.maintenance.module.fragment.partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.delegate.ViewModelDelegate;
import app.livedata.LiveDataObserverKt;

import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.databinding.FragmentPartnerAdBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class PartnerAdFragment extends BaseTitleFragment<FragmentPartnerAdBinding> {
    /**
     * Property descriptor for adViewModel, matching the form the delegate's getValue expects.
     */
    public static final KProperty<?>[] propertyRefs = { Reflection.property1(new PropertyReference1Impl(PartnerAdFragment.class, "adViewModel", "getAdViewModel()Lcom/telvivik/maintenance/module/fragment/partner/PartnerAdViewModel;", 0))};
    public static final Launcher Companion = new Launcher();
    public final ViewModelDelegate adViewModel = new ViewModelDelegate(PartnerAdViewModel.class,null,null);

    public PartnerAdFragment() {

    }

    @Override
    public CharSequence getTitle2() {
        return "合伙人";
    }

    @Override
    public CharSequence getOptionalTitle() {
        return "广告营销";
    }

    @Override
    public void onPageCreated(@Nullable Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
    }

    @NotNull
    @Override
    public List<View> getChildViews() {
        // Only these two views are matched in onSingleClick; any other view gets just the base
        // handling.
        return CollectionsKt.listOf(new BaseTextView[]{getBinding().tvAd, getBinding().tvCoupon});
    }

    @Override
    public void onSingleClick( @NotNull View view) {
        // The base handler runs first for every clicked view, before the checks below choose a
        // target screen.
        super.onSingleClick(view);
        if (Intrinsics.areEqual(view, getBinding().tvAd)) {
            // If findAppCompatActivity yields null, the launcher returns without navigating.
            PartnerAdEditFragment.Companion.start(LiveDataObserverKt.findAppCompatActivity(this));
        } else if(Intrinsics.areEqual(view, getBinding().tvCoupon)) {
            PartnerCouponManngerFragment.Companion.start(LiveDataObserverKt.findAppCompatActivity(this));
        }
    }

    public static final class Launcher {
        public final void start(AppCompatActivity appCompatActivity) {
            // A null activity means nothing is started.
            if (appCompatActivity == null) {
                return;
            }
            // FragmentContainerActivity hosts the fragment class passed in this extra
            Intent intent = new Intent(appCompatActivity, FragmentContainerActivity.class);
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PartnerAdFragment.class);
            ContextCompat.startActivity(appCompatActivity, intent, null);
        }
    }


}
