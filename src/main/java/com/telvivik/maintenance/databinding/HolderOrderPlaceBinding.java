/*
 * Binds the holder_order_place layout to a place text view and a time text view under a
 * BaseLinearLayout root. inflate creates and optionally attaches the tree, and bind resolves both
 * children or throws with the name of the absent one.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderOrderPlaceBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseTextView tvPlace;

  public final BaseTextView tvTime;

  private HolderOrderPlaceBinding(BaseLinearLayout rootView,
      BaseTextView tvPlace, BaseTextView tvTime) {
    this.rootView = rootView;
    this.tvPlace = tvPlace;
    this.tvTime = tvTime;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  public static HolderOrderPlaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderOrderPlaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below so the parent only supplies layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_order_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderOrderPlaceBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports tvPlace before tvTime when both are
    // absent.
    missingId: {
      id = R.id.tvPlace;
      BaseTextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BaseTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a BaseLinearLayout root.
      return new HolderOrderPlaceBinding((BaseLinearLayout) rootView, tvPlace, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
