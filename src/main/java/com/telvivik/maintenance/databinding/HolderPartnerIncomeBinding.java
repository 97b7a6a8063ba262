/*
 * Binds the holder_partner_income layout, a BaseLinearLayout root with four BaseTextView children:
 * infoTv, moneyTv, timeTV and typeTv. Both inflate overloads create the tree and pass its root to
 * bind. bind resolves the four views in that order and returns a binding that keeps them as final
 * fields alongside the root.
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

public final class HolderPartnerIncomeBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView infoTv;

  @NonNull
  public final BaseTextView moneyTv;

  @NonNull
  public final BaseTextView timeTV;

  @NonNull
  public final BaseTextView typeTv;

  private HolderPartnerIncomeBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView infoTv, @NonNull BaseTextView moneyTv, @NonNull BaseTextView timeTV,
      @NonNull BaseTextView typeTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.moneyTv = moneyTv;
    this.timeTV = timeTV;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPartnerIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPartnerIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters. Attaching happens
    // afterwards through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_partner_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPartnerIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw, with id left at the
    // first ID that findViewById could not resolve. For example, if timeTV is the first missing
    // view, the exception names the resource behind R.id.timeTV.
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

      return new HolderPartnerIncomeBinding((BaseLinearLayout) rootView, infoTv, moneyTv, timeTV,
          typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
