/*
 * Wraps the search map layout: a BaseConstraintLayout root holding a FragmentContainerView and a
 * refresh image view. inflate inflates the layout and delegates to bind. bind verifies that both
 * children exist before building the holder.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseConstraintLayout;
import com.calvitec.mvvm.widget.BaseImageView;

public final class FragmentSearchMapBinding implements ViewBinding {
  private final BaseConstraintLayout rootView;

  public final FragmentContainerView fgMap;

  public final BaseImageView ivRefresh;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FragmentSearchMapBinding(BaseConstraintLayout rootView,
      FragmentContainerView fgMap, BaseImageView ivRefresh) {
    this.rootView = rootView;
    this.fgMap = fgMap;
    this.ivRefresh = ivRefresh;
  }

  @Override
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater returns the unattached root, so bind receives the layout root. Attachment
    // follows only if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_search_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchMapBinding bind(View rootView) {
    int id;
    // If fgMap is missing, the break happens with id equal to R.id.fgMap and ivRefresh is not
    // looked up.
    missingId: {
      id = R.id.fgMap;
      FragmentContainerView fgMap = rootView.findViewById(id);
      if (fgMap == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      BaseImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a BaseConstraintLayout.
      return new FragmentSearchMapBinding((BaseConstraintLayout) rootView, fgMap, ivRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
