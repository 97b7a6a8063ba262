/*
 * Binds the holder_push_message layout, whose root is a BaseConstraintLayout, to three
 * BaseTextView fields: tvDes, tvTime and tvTitle. inflate loads the layout, optionally attaches
 * it, and passes the root to bind, which finds the three views and returns the binding. getRoot
 * returns the same root view that was bound.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseConstraintLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderPushMessageBinding implements ViewBinding {
  @NonNull
  private final BaseConstraintLayout rootView;

  @NonNull
  public final BaseTextView tvDes;

  @NonNull
  public final BaseTextView tvTime;

  @NonNull
  public final BaseTextView tvTitle;

  private HolderPushMessageBinding(@NonNull BaseConstraintLayout rootView,
      @NonNull BaseTextView tvDes, @NonNull BaseTextView tvTime, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPushMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPushMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout parameters. Attaching is done
    // by addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_push_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPushMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvDes, tvTime, tvTitle. A miss jumps past the constructor with id naming that
    // view; for example, a layout lacking tvTitle yields a message ending in id/tvTitle.
    missingId: {
      id = R.id.tvDes;
      BaseTextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BaseTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderPushMessageBinding((BaseConstraintLayout) rootView, tvDes, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
