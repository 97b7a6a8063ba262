/*
 * Holds typed references to the top map layout: a FragmentContainerView, a refresh image view, a
 * mark image view and a BaseRecyclerView, all under a BaseConstraintLayout root. inflate creates
 * the layout from its resource and hands the root to bind. bind resolves the four children in
 * field order and returns a holder only when all are found. Otherwise it throws, naming the first
 * missing id.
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
import com.calvitec.mvvm.widget.BaseRecyclerView;

public final class FragmentTopMapBinding implements ViewBinding {
  private final BaseConstraintLayout rootView;

  public final FragmentContainerView fgMap;

  public final BaseImageView ivRefresh;

  public final BaseImageView mark;

  public final BaseRecyclerView vLayout;

  /**
   * Private, so the four view fields are populated only after bind has checked each one.
   */
  private FragmentTopMapBinding(BaseConstraintLayout rootView,
      FragmentContainerView fgMap, BaseImageView ivRefresh,
      BaseImageView mark, BaseRecyclerView vLayout) {
    this.rootView = rootView;
    this.fgMap = fgMap;
    this.ivRefresh = ivRefresh;
    this.mark = mark;
    this.vLayout = vLayout;
  }

  @Override
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the root no parent, so it is neither attached nor given parent-derived layout params.
   */
  public static FragmentTopMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTopMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // The root is attached below only on request.
    View root = inflater.inflate(R.layout.fragment_top_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTopMapBinding bind(View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id. If mark is missing,
    // the message names mark and vLayout is never looked up.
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

      id = R.id.mark;
      BaseImageView mark = rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.vLayout;
      BaseRecyclerView vLayout = rootView.findViewById(id);
      if (vLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a BaseConstraintLayout.
      return new FragmentTopMapBinding((BaseConstraintLayout) rootView, fgMap, ivRefresh, mark,
          vLayout);
    }
    // Only reached after a break. The numeric id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
