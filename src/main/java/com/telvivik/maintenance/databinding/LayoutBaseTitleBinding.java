/*
 * Inflates or wraps layout_base_title, holding its root BaseLinearLayout, the image view btBack
 * and the text view tvTitle. Both inflate overloads end in bind, which checks btBack then tvTitle
 * and throws for the first one missing, so fields are never null after construction.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseImageView;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class LayoutBaseTitleBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  /**
   * btBack is typed BaseImageView, so a view of another class under that id fails in bind with
   * ClassCastException rather than being stored.
   */
  @NonNull
  public final BaseImageView btBack;

  @NonNull
  public final BaseTextView tvTitle;

  private LayoutBaseTitleBinding(@NonNull BaseLinearLayout rootView, @NonNull BaseImageView btBack,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the inflated layout instead of parent, which bind needs
    // to read children from; attaching is done afterwards only on request.
    View root = inflater.inflate(R.layout.layout_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTitleBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so getResourceName below reports the first missing view.
    int id;
    missingId: {
      id = R.id.btBack;
      BaseImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBaseTitleBinding((BaseLinearLayout) rootView, btBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
