/*
 * Binds the holder_home_order layout to six text views found under a BaseConstraintLayout root.
 * inflate builds the tree from the resource, attaches it to the parent only on request, and passes
 * it to bind. bind resolves each child ID in turn and builds the binding only when all six exist;
 * otherwise it throws naming the first missing ID.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseConstraintLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderHomeOrderBinding implements ViewBinding {
  private final BaseConstraintLayout rootView;

  /**
   * Typed as BaseTextView, so the view with this ID must be a BaseTextView or a subclass;
   * findViewById's result is cast on assignment, and any other type throws ClassCastException.
   */
  public final BaseTextView ivGrabAnOrder;

  public final BaseTextView tvAddress;

  public final BaseTextView tvCode;

  public final BaseTextView tvDistance;

  public final BaseTextView tvTitle;

  public final BaseTextView tvType;

  private HolderHomeOrderBinding(BaseConstraintLayout rootView,
      BaseTextView ivGrabAnOrder, BaseTextView tvAddress,
      BaseTextView tvCode, BaseTextView tvDistance, BaseTextView tvTitle,
      BaseTextView tvType) {
    this.rootView = rootView;
    this.ivGrabAnOrder = ivGrabAnOrder;
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  public static HolderHomeOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderHomeOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching is done separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_home_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderHomeOrderBinding bind(View rootView) {
    int id;
    // Lookups run in field order and write id first, so a break leaves the failing ID for the
    // message after the block. For example, if tvAddress is absent the message names it even when
    // all later views exist.
    missingId: {
      id = R.id.ivGrabAnOrder;
      BaseTextView ivGrabAnOrder = rootView.findViewById(id);
      if (ivGrabAnOrder == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      BaseTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCode;
      BaseTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      BaseTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      BaseTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new HolderHomeOrderBinding((BaseConstraintLayout) rootView, ivGrabAnOrder, tvAddress,
          tvCode, tvDistance, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
