/*
 * Inflates the fragment_partner_ad layout and binds its two text views, tvAd and tvCoupon, under a
 * linear-layout root. Callers use either inflate overload or bind directly on an existing view.
 * All paths end in the same lookups, which either yield a complete instance or throw naming the
 * missing ID.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentPartnerAdBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView tvAd;

  @NonNull
  public final BaseTextView tvCoupon;

  private FragmentPartnerAdBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView tvAd, @NonNull BaseTextView tvCoupon) {
    this.rootView = rootView;
    this.tvAd = tvAd;
    this.tvCoupon = tvCoupon;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams here; adding to it is done separately below and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.fragment_partner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvAd then tvCoupon; if both are missing, only tvAd is reported because the first
    // null breaks out.
    missingId: {
      id = R.id.tvAd;
      BaseTextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      BaseTextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      return new FragmentPartnerAdBinding((BaseLinearLayout) rootView, tvAd, tvCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
