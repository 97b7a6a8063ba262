/*
 * Binds the five required views of the fragment_change_bank_card layout, three BaseEditText inputs
 * and two BaseTextView items, to public fields. inflate produces the root and delegates to bind,
 * which resolves each id in turn and either builds the binding or throws, naming the first absent
 * id.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentChangeBankCardBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseEditText etCode;

  public final BaseEditText etName;

  public final BaseEditText etPhone;

  public final BaseTextView tvChange;

  public final BaseTextView tvGetSmsCode;

  /**
   * Private so that instances come only from bind, after each lookup returned a view; no field is
   * ever null.
   */
  private FragmentChangeBankCardBinding(BaseLinearLayout rootView, BaseEditText etCode,
      BaseEditText etName, BaseEditText etPhone, BaseTextView tvChange,
      BaseTextView tvGetSmsCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvChange = tvChange;
    this.tvGetSmsCode = tvGetSmsCode;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated without container layout params and is left detached.
   */
  public static FragmentChangeBankCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChangeBankCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: etCode, etName, etPhone, tvChange, tvGetSmsCode. When two are
   * absent, only the earlier one is reported.
   */
  public static FragmentChangeBankCardBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.etCode;
      BaseEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etName;
      BaseEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      BaseEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvChange;
      BaseTextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvGetSmsCode;
      BaseTextView tvGetSmsCode = rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      return new FragmentChangeBankCardBinding((BaseLinearLayout) rootView, etCode, etName, etPhone,
          tvChange, tvGetSmsCode);
    }
    // getResourceName turns the integer id into its package:type/name form, so the exception text
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
