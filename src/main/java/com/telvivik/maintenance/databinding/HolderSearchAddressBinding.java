/*
 * Wraps the holder_search_address layout, whose root is itself a BaseTextView; that one view is
 * exposed both as the root and as tvAddress, and every inflate path ends in bind.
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

public final class HolderSearchAddressBinding implements ViewBinding {
  @NonNull
  private final BaseTextView rootView;

  /**
   * Same object as rootView, not a child looked up by id.
   */
  @NonNull
  public final BaseTextView tvAddress;

  private HolderSearchAddressBinding(@NonNull BaseTextView rootView, @NonNull BaseTextView tvAddress) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the new text view rather than parent, while
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.holder_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchAddressBinding bind(@NonNull View rootView) {
    // Without this check a null root would be cast without error and stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById here because the root is the tvAddress view; the cast alone fails with
    // ClassCastException if the root is another type.
    BaseTextView tvAddress = (BaseTextView) rootView;

    return new HolderSearchAddressBinding((BaseTextView) rootView, tvAddress);
  }
}
