/*
 * Binds the holder_income_list layout to four text views under a BaseLinearLayout root. inflate
 * creates the tree, optionally attaches it to a parent, and calls bind. bind finds each child by
 * ID and returns the binding, or throws with the resource name of the first one not found.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderIncomeListBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseTextView infoTv;

  public final BaseTextView moneyTv;

  public final BaseTextView timeTV;

  public final BaseTextView typeTv;

  private HolderIncomeListBinding(BaseLinearLayout rootView,
      BaseTextView infoTv, BaseTextView moneyTv, BaseTextView timeTV,
      BaseTextView typeTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.moneyTv = moneyTv;
    this.timeTV = timeTV;
    this.typeTv = typeTv;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  public static HolderIncomeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderIncomeListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can still set the root's layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_income_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderIncomeListBinding bind(View rootView) {
    int id;
    // Because id is set before every search, leaving this block early carries the missing view's
    // ID down to getResourceName.
    missingId: {
      id = R.id.infoTv;
      BaseTextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      BaseTextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.timeTV;
      BaseTextView timeTV = rootView.findViewById(id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.typeTv;
      BaseTextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BaseLinearLayout.
      return new HolderIncomeListBinding((BaseLinearLayout) rootView, infoTv, moneyTv, timeTV,
          typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
