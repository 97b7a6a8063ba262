/*
 * Wraps the user helper layout, whose root is itself a BaseRecyclerView and which exposes no child
 * views. inflate inflates the layout and delegates to bind, which null-checks and casts the root.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseRecyclerView;

public final class FragmentUserHelperBinding implements ViewBinding {
  private final BaseRecyclerView rootView;

  private FragmentUserHelperBinding(BaseRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public BaseRecyclerView getRoot() {
    return rootView;
  }

  public static FragmentUserHelperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUserHelperBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, bind only validates the root.
   */
  public static FragmentUserHelperBinding bind(View rootView) {
    // A null root fails here with a NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BaseRecyclerView.
    return new FragmentUserHelperBinding((BaseRecyclerView) rootView);
  }
}
