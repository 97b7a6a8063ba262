/*
 * Binds a layout whose root is a plain FrameLayout, with no child views exposed. Both inflate
 * overloads end in bind, which only checks for null and casts the root.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;

public final class FragmentWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentWithdrawRecordBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawRecordBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation is not enforced at run time. Without
    // it, the cast would let null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentWithdrawRecordBinding((FrameLayout) rootView);
  }
}
