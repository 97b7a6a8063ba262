/*
 * Binds the select pay layout, whose BaseLinearLayout root contains two payment option text views
 * and an amount text view. inflate inflates the layout resource and passes the root to bind. bind
 * finds each child by id and throws, naming the first missing one, if any is absent.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentSelectPayBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseTextView btAliPay;

  public final BaseTextView btWxPay;

  public final BaseTextView tvMoney;

  /**
   * Reached only from bind, so all three text view fields are non-null.
   */
  private FragmentSelectPayBinding(BaseLinearLayout rootView,
      BaseTextView btAliPay, BaseTextView btWxPay,
      BaseTextView tvMoney) {
    this.rootView = rootView;
    this.btAliPay = btAliPay;
    this.btWxPay = btWxPay;
    this.tvMoney = tvMoney;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false: the root is neither given parent layout params nor attached.
   */
  public static FragmentSelectPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelectPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the inflater returns the root view itself for
    // bind.
    View root = inflater.inflate(R.layout.fragment_select_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelectPayBinding bind(View rootView) {
    int id;
    // Lookups run in order and stop at the first null. If only tvMoney is missing, both buttons
    // are found first and the message names tvMoney.
    missingId: {
      id = R.id.btAliPay;
      BaseTextView btAliPay = rootView.findViewById(id);
      if (btAliPay == null) {
        break missingId;
      }

      id = R.id.btWxPay;
      BaseTextView btWxPay = rootView.findViewById(id);
      if (btWxPay == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      BaseTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a BaseLinearLayout.
      return new FragmentSelectPayBinding((BaseLinearLayout) rootView, btAliPay, btWxPay, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
