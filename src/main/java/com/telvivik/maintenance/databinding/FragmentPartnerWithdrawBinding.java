/*
 * Holds typed references to the views of the partner withdraw layout: a commit text view, two edit
 * fields and three text views. Callers can then use them without repeated lookups. Both inflate
 * overloads inflate the layout resource and pass its root to bind. bind looks up each child by id
 * and builds an instance only when all six are found. The root must be a BaseLinearLayout, because
 * bind casts it before getRoot can return it.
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

public final class FragmentPartnerWithdrawBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseTextView btCommit;

  public final BaseEditText etMoney;

  public final BaseEditText etPsw;

  public final BaseTextView tvHint;

  public final BaseTextView tvName;

  public final BaseTextView tvPhone;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private FragmentPartnerWithdrawBinding(BaseLinearLayout rootView,
      BaseTextView btCommit, BaseEditText etMoney, BaseEditText etPsw,
      BaseTextView tvHint, BaseTextView tvName, BaseTextView tvPhone) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etMoney = etMoney;
    this.etPsw = etPsw;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  public static FragmentPartnerWithdrawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPartnerWithdrawBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout root itself rather than the
    // parent. A given parent only supplies layout params here. When attachToParent is true the
    // root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_partner_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPartnerWithdrawBinding bind(View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Lookups run in order and the first null leaves this block. If etMoney is absent, id still
    // holds R.id.etMoney, the exception names that id, and the remaining four lookups never run.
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

      return new FragmentPartnerWithdrawBinding((BaseLinearLayout) rootView, btCommit, etMoney,
          etPsw, tvHint, tvName, tvPhone);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
