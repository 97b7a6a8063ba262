/*
 * Wraps the submit check bike layout, whose root is a FrameLayout with no child views referenced.
 * inflate inflates the layout and bind null-checks and casts the root.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;

public final class FragmentSubmitCheckBikeBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentSubmitCheckBikeBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSubmitCheckBikeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSubmitCheckBikeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_submit_check_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has no children to resolve, so only the root is checked.
   */
  public static FragmentSubmitCheckBikeBinding bind(View rootView) {
    // Names the argument in the exception instead of creating a holder around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root view is not a FrameLayout.
    return new FragmentSubmitCheckBikeBinding((FrameLayout) rootView);
  }
}
