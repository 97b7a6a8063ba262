/*
 * Wraps the holder_partner layout, whose root is a BaseLinearLayout holding one required
 * BaseTextView, itemTv. Both inflate overloads load the layout and route the root through bind,
 * which fetches itemTv and builds the binding. The one-argument overload inflates with no parent
 * and does not attach.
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

public final class HolderPartnerBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView itemTv;

  private HolderPartnerBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPartnerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits to the throw below when itemTv is absent. Because id still holds
    // R.id.itemTv, the exception message names that view by its resource name.
    missingId: {
      id = R.id.itemTv;
      BaseTextView itemTv = rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      return new HolderPartnerBinding((BaseLinearLayout) rootView, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
