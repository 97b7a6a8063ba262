/*
 * Inflates or wraps the holder_rank_list layout and exposes its root BaseConstraintLayout plus
 * four required text views as final fields. Both inflate overloads hand the new view to bind, and
 * callers may also call bind directly on a view they already hold. bind looks up every child by id
 * and refuses to build a binding if any is absent, so once constructed, every field is non-null
 * for the life of the object.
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

public final class HolderRankListBinding implements ViewBinding {
  @NonNull
  private final BaseConstraintLayout rootView;

  @NonNull
  public final BaseTextView tvDes;

  @NonNull
  public final BaseTextView tvText;

  @NonNull
  public final BaseTextView tvTime;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Private so that every instance has first passed through bind's lookups.
   */
  private HolderRankListBinding(@NonNull BaseConstraintLayout rootView,
      @NonNull BaseTextView tvDes, @NonNull BaseTextView tvText, @NonNull BaseTextView tvTime,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated layout itself rather than
    // parent, while parent still supplies its layout params; attaching is then done explicitly
    // only when requested.
    View root = inflater.inflate(R.layout.holder_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRankListBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view; e.g.
    // if tvDes and tvText resolve but tvTime does not, the message carries tvTime's resource name
    // and tvTitle is never searched.
    int id;
    missingId: {
      id = R.id.tvDes;
      BaseTextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvText;
      BaseTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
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

      // The cast throws ClassCastException if the root is not a BaseConstraintLayout.
      return new HolderRankListBinding((BaseConstraintLayout) rootView, tvDes, tvText, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
