/*
 * Binds a layout of three text views under a BaseConstraintLayout root. Both inflate paths funnel
 * into bind, which finds tvDes, tvTime and tvTitle in that order. It throws with the first missing
 * id's resource name, so a successful bind yields only non-null fields.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseConstraintLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderBatteryTransferBinding implements ViewBinding {
  @NonNull
  private final BaseConstraintLayout rootView;

  @NonNull
  public final BaseTextView tvDes;

  @NonNull
  public final BaseTextView tvTime;

  @NonNull
  public final BaseTextView tvTitle;

  private HolderBatteryTransferBinding(@NonNull BaseConstraintLayout rootView,
      @NonNull BaseTextView tvDes, @NonNull BaseTextView tvTime, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBatteryTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBatteryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned root is the layout's own view. A true attach
    // flag then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_battery_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBatteryTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before the lookup, so a break leaves the failing id in place for the
    // message.
    missingId: {
      id = R.id.tvDes;
      BaseTextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BaseTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a BaseConstraintLayout.
      return new HolderBatteryTransferBinding((BaseConstraintLayout) rootView, tvDes, tvTime,
          tvTitle);
    }
    // If tvTime is missing, tvDes has already been found and the thrown message ends with the
    // tvTime entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
