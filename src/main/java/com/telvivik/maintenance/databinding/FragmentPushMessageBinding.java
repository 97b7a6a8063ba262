/*
 * Wraps the push message layout, whose root is itself a BaseRecyclerView with no child views
 * referenced. inflate inflates the layout and passes the root to bind, which only null-checks and
 * casts it.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseRecyclerView;

public final class FragmentPushMessageBinding implements ViewBinding {
  private final BaseRecyclerView rootView;

  private FragmentPushMessageBinding(BaseRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public BaseRecyclerView getRoot() {
    return rootView;
  }

  public static FragmentPushMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPushMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_push_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, bind's only check is on the root itself.
   */
  public static FragmentPushMessageBinding bind(View rootView) {
    // Fails early with a named NullPointerException rather than creating a holder around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a BaseRecyclerView.
    return new FragmentPushMessageBinding((BaseRecyclerView) rootView);
  }
}
