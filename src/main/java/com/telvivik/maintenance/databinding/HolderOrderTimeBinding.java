/*
 * Wraps the holder_order_time layout, which is a single BaseTextView root with no child fields,
 * and exposes it through getRoot.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderOrderTimeBinding implements ViewBinding {
  private final BaseTextView rootView;

  private HolderOrderTimeBinding(BaseTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public BaseTextView getRoot() {
    return rootView;
  }

  public static HolderOrderTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderOrderTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_order_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderOrderTimeBinding bind(View rootView) {
    // Checked up front because there is no child lookup to fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than BaseTextView throws ClassCastException.
    return new HolderOrderTimeBinding((BaseTextView) rootView);
  }
}
