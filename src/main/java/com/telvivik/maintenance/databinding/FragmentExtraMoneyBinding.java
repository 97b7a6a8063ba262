/*
 * Collects the six required views of the fragment_extra_money layout into one binding: two
 * BaseCheckBox items, two BaseEditText inputs and two BaseTextView items. The inflate overloads
 * create the root and delegate to bind. bind resolves ids in field order and builds the binding
 * only when every lookup succeeds; otherwise it throws, naming the first id without a view.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseCheckBox;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentExtraMoneyBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseCheckBox aliPay;

  public final BaseEditText amountEt;

  public final BaseTextView btCommit;

  public final BaseEditText descEt;

  public final BaseTextView tvHint;

  public final BaseCheckBox wxPay;

  /**
   * Only bind calls this, passing views it has already checked, so aliPay through wxPay are never
   * null.
   */
  private FragmentExtraMoneyBinding(BaseLinearLayout rootView, BaseCheckBox aliPay,
      BaseEditText amountEt, BaseTextView btCommit, BaseEditText descEt, BaseTextView tvHint,
      BaseCheckBox wxPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.amountEt = amountEt;
    this.btCommit = btCommit;
    this.descEt = descEt;
    this.tvHint = tvHint;
    this.wxPay = wxPay;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  public static FragmentExtraMoneyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExtraMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_extra_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No view is created here; the method only searches the given tree, so it also accepts any root
   * inflated elsewhere that holds these ids and is a BaseLinearLayout.
   */
  public static FragmentExtraMoneyBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.aliPay;
      BaseCheckBox aliPay = rootView.findViewById(id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.amountEt;
      BaseEditText amountEt = rootView.findViewById(id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.btCommit;
      BaseTextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.descEt;
      BaseEditText descEt = rootView.findViewById(id);
      if (descEt == null) {
        break missingId;
      }

      id = R.id.tvHint;
      BaseTextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.wxPay;
      BaseCheckBox wxPay = rootView.findViewById(id);
      if (wxPay == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class is detected only after all six
      // children have been found.
      return new FragmentExtraMoneyBinding((BaseLinearLayout) rootView, aliPay, amountEt, btCommit,
          descEt, tvHint, wxPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, for example the name for
    // R.id.tvHint when tvHint is the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
