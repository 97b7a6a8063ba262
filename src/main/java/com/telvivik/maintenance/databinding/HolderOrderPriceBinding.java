/*
 * Binds the holder_order_price layout to name and price text views under a plain LinearLayout
 * root. inflate builds and optionally attaches the tree, then bind finds both children by ID or
 * throws naming the first one missing.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderOrderPriceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BaseTextView tvName;

  public final BaseTextView tvPrice;

  private HolderOrderPriceBinding(LinearLayout rootView, BaseTextView tvName,
      BaseTextView tvPrice) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderOrderPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderOrderPriceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching; addView below requires it to
    // be non-null.
    View root = inflater.inflate(R.layout.holder_order_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderOrderPriceBinding bind(View rootView) {
    int id;
    // Setting id before each search means the failure path after this block names the view that
    // was not found.
    missingId: {
      id = R.id.tvName;
      BaseTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      BaseTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HolderOrderPriceBinding((LinearLayout) rootView, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
