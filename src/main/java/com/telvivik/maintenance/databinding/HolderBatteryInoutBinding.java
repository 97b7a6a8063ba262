/*
 * Binds a layout of two text views under a BaseLinearLayout root. Inflation produces the tree, and
 * bind checks codeTv and then delTv by id. It returns a binding only when both exist and otherwise
 * throws with the missing view's name.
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

public final class HolderBatteryInoutBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView codeTv;

  @NonNull
  public final BaseTextView delTv;

  private HolderBatteryInoutBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView codeTv, @NonNull BaseTextView delTv) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.delTv = delTv;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBatteryInoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBatteryInoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_battery_inout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBatteryInoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters only for the error message: if both views are absent, the message names
    // codeTv, the first id tried.
    missingId: {
      id = R.id.codeTv;
      BaseTextView codeTv = rootView.findViewById(id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.delTv;
      BaseTextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a BaseLinearLayout.
      return new HolderBatteryInoutBinding((BaseLinearLayout) rootView, codeTv, delTv);
    }
    // Reached only after a break; for a layout lacking delTv, id equals R.id.delTv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
