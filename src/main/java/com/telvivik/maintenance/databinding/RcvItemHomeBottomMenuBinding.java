/*
 * Wraps rcv_item_home_bottom_menu, whose root is a single BaseTextView exposed both as the root
 * and as tvName; both inflate overloads funnel into bind.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseTextView;

public final class RcvItemHomeBottomMenuBinding implements ViewBinding {
  @NonNull
  private final BaseTextView rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final BaseTextView tvName;

  private RcvItemHomeBottomMenuBinding(@NonNull BaseTextView rootView,
      @NonNull BaseTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemHomeBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemHomeBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the text view itself rather than parent and still applies
    // parent's layout params; it is added to parent afterwards only if requested.
    View root = inflater.inflate(R.layout.rcv_item_home_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemHomeBottomMenuBinding bind(@NonNull View rootView) {
    // Null is rejected here because the casts below would pass it through and leave both fields
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as tvName; a root of another type fails here with ClassCastException.
    BaseTextView tvName = (BaseTextView) rootView;

    return new RcvItemHomeBottomMenuBinding((BaseTextView) rootView, tvName);
  }
}
