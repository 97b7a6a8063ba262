/*
 * Wraps the holder_home_cat layout, whose whole tree is a single BaseTextView, so the binding
 * holds only that root and has no child fields.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderHomeCatBinding implements ViewBinding {
  private final BaseTextView rootView;

  private HolderHomeCatBinding(BaseTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public BaseTextView getRoot() {
    return rootView;
  }

  public static HolderHomeCatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderHomeCatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_home_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderHomeCatBinding bind(View rootView) {
    // An explicit check is needed here because, with no child lookups, nothing else would touch
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BaseTextView.
    return new HolderHomeCatBinding((BaseTextView) rootView);
  }
}
