/*
 * Wraps the holder_simple_text layout, whose root is a single BaseTextView with no child fields;
 * inflate creates it and passes it to bind, which null-checks and casts it.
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

public final class HolderSimpleTextBinding implements ViewBinding {
  @NonNull
  private final BaseTextView rootView;

  private HolderSimpleTextBinding(@NonNull BaseTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the text view itself with
    // parent-derived layout params; it is added to parent afterwards only if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.holder_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSimpleTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so a null root is rejected here with an exception
    // naming "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderSimpleTextBinding((BaseTextView) rootView);
  }
}
