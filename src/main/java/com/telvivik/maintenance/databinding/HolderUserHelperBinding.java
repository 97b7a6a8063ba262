/*
 * Wraps the holder_user_helper layout, a lone BaseTextView root with no further fields; both
 * inflate overloads route the new view through bind.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderUserHelperBinding implements ViewBinding {
  @NonNull
  private final BaseTextView rootView;

  private HolderUserHelperBinding(@NonNull BaseTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the text view rather than parent while still
    // giving it parent's layout params; adding to parent is a separate, optional step.
    View root = inflater.inflate(R.layout.holder_user_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserHelperBinding bind(@NonNull View rootView) {
    // A cast of null to BaseTextView would not fail, so this explicit check is what stops a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderUserHelperBinding((BaseTextView) rootView);
  }
}
