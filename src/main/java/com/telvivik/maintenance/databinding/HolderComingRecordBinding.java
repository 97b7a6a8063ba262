/*
 * Binds a layout of four text views under a BaseConstraintLayout root. Inflating creates the tree
 * and delegates to bind, which checks tvDes, tvText, tvTime and tvTitle in turn. The binding
 * exists only if all four are present; otherwise a NullPointerException names the first absent
 * one. The tvDes, tvTime and tvTitle ids are also used by HolderBatteryTransferBinding, but each
 * binding looks them up within its own root.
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

public final class HolderComingRecordBinding implements ViewBinding {
  @NonNull
  private final BaseConstraintLayout rootView;

  @NonNull
  public final BaseTextView tvDes;

  @NonNull
  public final BaseTextView tvText;

  @NonNull
  public final BaseTextView tvTime;

  @NonNull
  public final BaseTextView tvTitle;

  private HolderComingRecordBinding(@NonNull BaseConstraintLayout rootView,
      @NonNull BaseTextView tvDes, @NonNull BaseTextView tvText, @NonNull BaseTextView tvTime,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderComingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderComingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_coming_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderComingRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block acts as a single exit for all four failures. Adding a view means adding a
    // lookup inside it and an argument to the constructor call.
    missingId: {
      id = R.id.tvDes;
      BaseTextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvText;
      BaseTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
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

      // Every argument is a BaseTextView, so their order must match the constructor exactly; the
      // compiler would not catch a swap.
      return new HolderComingRecordBinding((BaseConstraintLayout) rootView, tvDes, tvText, tvTime,
          tvTitle);
    }
    // The resource name is resolved from the root's resources at the moment of the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
