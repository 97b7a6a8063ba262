/*
 * Wraps the holder_maintain layout, whose root is a plain FrameLayout with no child views
 * referenced, so the binding only carries that root.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;

public final class HolderMaintainBinding implements ViewBinding {
  private final FrameLayout rootView;

  private HolderMaintainBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HolderMaintainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderMaintainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderMaintainBinding bind(View rootView) {
    // Checked explicitly because no child lookup would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the inflated root is not a FrameLayout.
    return new HolderMaintainBinding((FrameLayout) rootView);
  }
}
