/*
 * Coupon management page in the partner section. It supplies its two title texts, returns no child
 * views and adds nothing to the base click handling, so it shows only what its layout and base
 * class provide. Its Launcher opens it in FragmentContainerActivity; PartnerAdFragment uses that
 * launcher for its coupon entry.
 */
package com.telvivik.maintenance.module.fragment.partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.delegate.ViewModelDelegate;

import com.calvitec.base.library.FragmentContainerActivity;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.databinding.FragmentPartnerCouponManagerBinding;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class PartnerCouponManngerFragment extends BaseTitleFragment<FragmentPartnerCouponManagerBinding> {

    /**
     * Property descriptor for adViewModel, in the form the delegate's getValue takes.
     */
    public static final KProperty<?>[] propertyRefs = { Reflection.property1(new PropertyReference1Impl(PartnerCouponManngerFragment.class, "adViewModel", "getAdViewModel()Lcom/telvivik/maintenance/module/fragment/partner/PartnerAdViewModel;", 0))};
    public static final Launcher Companion = new Launcher();
    public final ViewModelDelegate adViewModel = new ViewModelDelegate(PartnerAdViewModel.class,null,null);

    public PartnerCouponManngerFragment() {
    }

    @Override
    public CharSequence getTitle2() {
        return "合伙人";
    }

    @Override
    public CharSequence getOptionalTitle() {
        return "优惠券管理";
    }

    @Override
    public void onPageCreated(@Nullable Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
    }

    @NotNull
    @Override
    public List<View> getChildViews() {
        // A fresh empty list is returned on each call, so this page has no child views of its own
        // for onSingleClick to tell apart.
        return new ArrayList<>();
    }

    @Override
    public void onSingleClick( @NotNull View view) {
        // Only the base behaviour runs for any click.
        super.onSingleClick(view);
    }

    public static final class Launcher {
        public final void start(AppCompatActivity appCompatActivity) {
            // A null activity returns without starting anything.
            if (appCompatActivity == null) {
                return;
            }
            // FragmentContainerActivity hosts the fragment class passed in this extra
            Intent intent = new Intent(appCompatActivity, FragmentContainerActivity.class);
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PartnerCouponManngerFragment.class);
            ContextCompat.startActivity(appCompatActivity, intent, null);
        }
    }

}
