/*
 * Binds fragment_partner_money, whose BaseLinearLayout root must contain four BaseTextView
 * children: tvBalance, tvBike, tvToday and tvVip. inflate creates the tree and hands it to bind,
 * which finds all four before building the instance through the private constructor. Callers then
 * read or write the text views through the public final fields.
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

public final class FragmentPartnerMoneyBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView tvBalance;

  @NonNull
  public final BaseTextView tvBike;

  @NonNull
  public final BaseTextView tvToday;

  @NonNull
  public final BaseTextView tvVip;

  private FragmentPartnerMoneyBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView tvBalance, @NonNull BaseTextView tvBike, @NonNull BaseTextView tvToday,
      @NonNull BaseTextView tvVip) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvBike = tvBike;
    this.tvToday = tvToday;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done below by hand. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_partner_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerMoneyBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after any break it holds the id of the absent view. For
    // example, a layout lacking tvToday breaks on the third step with id set to R.id.tvToday.
    int id;
    missingId: {
      id = R.id.tvBalance;
      // A view with this id but not a BaseTextView throws ClassCastException here instead of being
      // reported as missing.
      BaseTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBike;
      BaseTextView tvBike = rootView.findViewById(id);
      if (tvBike == null) {
        break missingId;
      }

      id = R.id.tvToday;
      BaseTextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvVip;
      BaseTextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // Needs the root itself to be a BaseLinearLayout, otherwise the cast throws.
      return new FragmentPartnerMoneyBinding((BaseLinearLayout) rootView, tvBalance, tvBike, tvToday,
          tvVip);
    }
    // Converts the id to its resource entry name so the NullPointerException text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
