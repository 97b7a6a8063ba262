/*
 * Binds a layout whose root is itself a BaseWebView, so the binding holds only that root. Both
 * inflate overloads funnel into bind, which null-checks the view and casts it without any child
 * lookups.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseWebView;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final BaseWebView rootView;

  private FragmentWebViewBinding(@NonNull BaseWebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BaseWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params. The root is added by
    // hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentWebViewBinding((BaseWebView) rootView);
  }
}
