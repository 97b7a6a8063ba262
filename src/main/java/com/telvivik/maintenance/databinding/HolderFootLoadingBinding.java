/*
 * Binds the holder_foot_loading layout, whose root must be a BaseLinearLayout, to a progress bar
 * and a hint text view looked up by ID. inflate creates the tree, adds it to the parent only when
 * asked, and hands it to bind. bind returns the filled binding or throws naming the first absent
 * view.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseProgressBar;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderFootLoadingBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseProgressBar progress;

  public final BaseTextView tvHint;

  private HolderFootLoadingBinding(BaseLinearLayout rootView,
      BaseProgressBar progress, BaseTextView tvHint) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvHint = tvHint;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  public static HolderFootLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderFootLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it shape the root's layout params;
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_foot_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderFootLoadingBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so the thrown message names whichever view is missing
    // first, checking progress before tvHint.
    missingId: {
      id = R.id.progress;
      BaseProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvHint;
      BaseTextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new HolderFootLoadingBinding((BaseLinearLayout) rootView, progress, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
