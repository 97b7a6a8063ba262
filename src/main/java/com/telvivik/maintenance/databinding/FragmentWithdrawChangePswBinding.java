/*
 * Binds a layout of four edit fields, a nested BaseLinearLayout and three text views under a
 * BaseLinearLayout root. The inflate overloads create the view tree and hand it to bind, which
 * resolves the eight children by id one after another. bind stops at the first lookup that returns
 * null. On success every field is non-null; on failure a NullPointerException carries the resource
 * name of the missing id.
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

public final class FragmentWithdrawChangePswBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseEditText etCode;

  @NonNull
  public final BaseEditText etNewPsw;

  @NonNull
  public final BaseEditText etNewPswAgain;

  @NonNull
  public final BaseEditText etOldPsw;

  @NonNull
  public final BaseLinearLayout ll;

  @NonNull
  public final BaseTextView tvChange;

  @NonNull
  public final BaseTextView tvGetSmsCode;

  @NonNull
  public final BaseTextView tvPhone;

  private FragmentWithdrawChangePswBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseEditText etCode, @NonNull BaseEditText etNewPsw,
      @NonNull BaseEditText etNewPswAgain, @NonNull BaseEditText etOldPsw,
      @NonNull BaseLinearLayout ll, @NonNull BaseTextView tvChange,
      @NonNull BaseTextView tvGetSmsCode, @NonNull BaseTextView tvPhone) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etNewPsw = etNewPsw;
    this.etNewPswAgain = etNewPswAgain;
    this.etOldPsw = etOldPsw;
    this.ll = ll;
    this.tvChange = tvChange;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdraw_change_psw, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps getRoot returning the layout's own root. With
      // attachToParent true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawChangePswBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block stands in for eight nested checks. Each break skips the constructor and
    // falls through to the error path, with id still set to the failed lookup.
    missingId: {
      id = R.id.etCode;
      BaseEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNewPsw;
      BaseEditText etNewPsw = rootView.findViewById(id);
      if (etNewPsw == null) {
        break missingId;
      }

      id = R.id.etNewPswAgain;
      BaseEditText etNewPswAgain = rootView.findViewById(id);
      if (etNewPswAgain == null) {
        break missingId;
      }

      id = R.id.etOldPsw;
      BaseEditText etOldPsw = rootView.findViewById(id);
      if (etOldPsw == null) {
        break missingId;
      }

      // The nested layout is looked up like any other child, so a layout missing it fails binding
      // just as a missing input field would.
      id = R.id.ll;
      BaseLinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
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

      id = R.id.tvPhone;
      BaseTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, so
      // swapping, say, etNewPsw and etNewPswAgain would compile but bind the wrong fields.
      return new FragmentWithdrawChangePswBinding((BaseLinearLayout) rootView, etCode, etNewPsw,
          etNewPswAgain, etOldPsw, ll, tvChange, tvGetSmsCode, tvPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing etOldPsw after three successful lookups yields a message ending in id/etOldPsw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
