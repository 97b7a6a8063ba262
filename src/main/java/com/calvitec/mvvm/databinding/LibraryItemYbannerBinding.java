/*
 * Wraps a one-view layout whose root is a YBanner; no children are looked up, so bind only rejects
 * null and casts the root.
 */
package com.calvitec.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvitec.library.banner.impl.ybanner.YBanner;
import com.calvitec.mvvm.R;

public final class LibraryItemYbannerBinding implements ViewBinding {
  @NonNull
  private final YBanner rootView;

  private LibraryItemYbannerBinding(@NonNull YBanner rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public YBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryItemYbannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryItemYbannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so bind receives the banner itself; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.library_item_ybanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryItemYbannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a YBanner.
    return new LibraryItemYbannerBinding((YBanner) rootView);
  }
}
