/*
 * Inflates or wraps item_setting_layout, keeping its root BaseLinearLayout and the two text views
 * tvLeft and tvRight. inflate produces the view and bind resolves both children by id, throwing on
 * the first absent one, so a constructed binding has every field set.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class ItemSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView tvLeft;

  @NonNull
  public final BaseTextView tvRight;

  /**
   * Private; instances come only from bind once both lookups succeed.
   */
  private ItemSettingLayoutBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView tvLeft, @NonNull BaseTextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new layout itself, not parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingLayoutBinding bind(@NonNull View rootView) {
    // id records the lookup under way; e.g. with tvLeft present and tvRight missing, the break
    // leaves id at tvRight and the exception message carries tvRight's resource name.
    int id;
    missingId: {
      id = R.id.tvLeft;
      BaseTextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      BaseTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // ClassCastException if the root is some other view type.
      return new ItemSettingLayoutBinding((BaseLinearLayout) rootView, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
