/*
 * Wraps the holder_scheduling_order layout, whose binding exposes only its root BaseLinearLayout
 * and no child views; both inflate overloads feed the new view to bind, which null-checks and
 * casts it.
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

public final class HolderSchedulingOrderBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  private HolderSchedulingOrderBinding(@NonNull BaseLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSchedulingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSchedulingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // while returning the new view instead of parent; attachment follows only if requested.
    View root = inflater.inflate(R.layout.holder_scheduling_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSchedulingOrderBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would reach the private
    // constructor unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderSchedulingOrderBinding((BaseLinearLayout) rootView);
  }
}
