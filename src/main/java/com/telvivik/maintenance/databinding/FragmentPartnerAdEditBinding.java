/*
 * Inflates the fragment_partner_ad_edit layout and binds five views under a linear-layout root:
 * two editable text fields, two date text views and btCommit, which is held as a BaseTextView.
 * bind checks the IDs in a fixed order and throws on the first one absent, so a returned instance
 * always has all five.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentPartnerAdEditBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  /**
   * Typed as BaseTextView, so only text-view methods are available on it without a cast.
   */
  @NonNull
  public final BaseTextView btCommit;

  @NonNull
  public final BaseEditText textEt;

  @NonNull
  public final BaseEditText titleEt;

  @NonNull
  public final BaseTextView tvEndDate;

  @NonNull
  public final BaseTextView tvStartDate;

  private FragmentPartnerAdEditBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btCommit, @NonNull BaseEditText textEt, @NonNull BaseEditText titleEt,
      @NonNull BaseTextView tvEndDate, @NonNull BaseTextView tvStartDate) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.textEt = textEt;
    this.titleEt = titleEt;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerAdEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerAdEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned because attachToRoot is passed as false.
    View root = inflater.inflate(R.layout.fragment_partner_ad_edit, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerAdEditBinding bind(@NonNull View rootView) {
    int id;
    // Every branch that fails breaks with id holding the ID just tried. For instance, if titleEt
    // is missing, btCommit and textEt were found and id is R.id.titleEt.
    missingId: {
      id = R.id.btCommit;
      BaseTextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.textEt;
      BaseEditText textEt = rootView.findViewById(id);
      if (textEt == null) {
        break missingId;
      }

      id = R.id.titleEt;
      BaseEditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      BaseTextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      BaseTextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      return new FragmentPartnerAdEditBinding((BaseLinearLayout) rootView, btCommit, textEt, titleEt,
          tvEndDate, tvStartDate);
    }
    // Looks up the readable resource name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
