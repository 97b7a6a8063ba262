/*
 * Wraps the holder_mine_click_item layout, which is a single BaseTextView root, letting callers
 * inflate or bind it and reach the text view through getRoot.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderMineClickItemBinding implements ViewBinding {
  private final BaseTextView rootView;

  private HolderMineClickItemBinding(BaseTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public BaseTextView getRoot() {
    return rootView;
  }

  public static HolderMineClickItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderMineClickItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves attaching to the step below, which runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_mine_click_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderMineClickItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    return new HolderMineClickItemBinding((BaseTextView) rootView);
  }
}
