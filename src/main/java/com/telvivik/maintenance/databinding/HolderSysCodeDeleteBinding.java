/*
 * Inflates or wraps the holder_sys_code_delete layout and holds its root BaseLinearLayout with the
 * two required text views tvDel and tvName. Both inflate overloads end in bind, which resolves the
 * children by id in that order and throws on the first one not found, so a constructed binding
 * never has a null field.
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

public final class HolderSysCodeDeleteBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView tvDel;

  @NonNull
  public final BaseTextView tvName;

  /**
   * Private so instances only come from bind after both lookups succeed.
   */
  private HolderSysCodeDeleteBinding(@NonNull BaseLinearLayout rootView, @NonNull BaseTextView tvDel,
      @NonNull BaseTextView tvName) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSysCodeDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSysCodeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated layout rather than parent, which
    // bind needs; parent still supplies layout params, and attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.holder_sys_code_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSysCodeDeleteBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if tvDel is missing, the break leaves id at tvDel's id and
    // tvName is never searched, so the exception names tvDel.
    int id;
    missingId: {
      id = R.id.tvDel;
      BaseTextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvName;
      BaseTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a BaseLinearLayout.
      return new HolderSysCodeDeleteBinding((BaseLinearLayout) rootView, tvDel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
