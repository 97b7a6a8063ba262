/*
 * Binds a layout of four text views and two edit fields under a BaseLinearLayout root. Callers
 * either inflate a new tree or pass an existing view, and both paths end in bind. bind looks up
 * each required child by id in a fixed order, then either builds the binding from all six or
 * throws naming the first absent id. The fields are final, so the bound views stay fixed for the
 * binding's lifetime.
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

public final class FragmentWithdrawBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btCommit;

  @NonNull
  public final BaseEditText etMoney;

  @NonNull
  public final BaseEditText etPsw;

  @NonNull
  public final BaseTextView tvHint;

  @NonNull
  public final BaseTextView tvName;

  @NonNull
  public final BaseTextView tvPhone;

  private FragmentWithdrawBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btCommit, @NonNull BaseEditText etMoney, @NonNull BaseEditText etPsw,
      @NonNull BaseTextView tvHint, @NonNull BaseTextView tvName, @NonNull BaseTextView tvPhone) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etMoney = etMoney;
    this.etPsw = etPsw;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    if (attachToParent) {
      // Adding here, rather than inflating with attach true, keeps the returned root as the
      // layout's own root view. A true flag with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btCommit;
      BaseTextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.etMoney;
      BaseEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.etPsw;
      BaseEditText etPsw = rootView.findViewById(id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.tvHint;
      BaseTextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      BaseTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      BaseTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast assumes the layout root is a
      // BaseLinearLayout and throws ClassCastException otherwise.
      return new FragmentWithdrawBinding((BaseLinearLayout) rootView, btCommit, etMoney, etPsw,
          tvHint, tvName, tvPhone);
    }
    // Only a break gets here, so id holds the missing view's id. For example, if btCommit was
    // found but etMoney is absent, the message names the etMoney resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
