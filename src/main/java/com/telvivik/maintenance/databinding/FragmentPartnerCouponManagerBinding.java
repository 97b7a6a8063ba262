/*
 * Wraps the fragment_partner_coupon_manager layout, exposing only its ConstraintLayout root and no
 * child fields, so bind does no child lookups.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;

public final class FragmentPartnerCouponManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPartnerCouponManagerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerCouponManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerCouponManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached by addView when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_partner_coupon_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerCouponManagerBinding bind(@NonNull View rootView) {
    // Only a null root is rejected, with the message rootView. A non-null view that is not a
    // ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPartnerCouponManagerBinding((ConstraintLayout) rootView);
  }
}
