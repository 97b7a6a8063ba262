/*
 * Binds the margin payment layout, a commit text view, a title, a hint and an amount text view, to
 * typed fields. inflate builds the tree, optionally attaches it, and then calls bind. bind checks
 * the four IDs in order and throws a NullPointerException naming the first one it cannot find. As
 * in the maintenance info binding, the title ID comes from a different package than the other IDs.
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

public final class FragmentMarginPayBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btCommit;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final BaseTextView tvHint;

  @NonNull
  public final BaseTextView tvMoney;

  private FragmentMarginPayBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btCommit, @NonNull BaseTextView title, @NonNull BaseTextView tvHint,
      @NonNull BaseTextView tvMoney) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.title = title;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarginPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters, unless attachToParent is true, in which case the
   * root is also added to it and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentMarginPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_margin_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarginPayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // The lookups run in order btCommit, title, tvHint, tvMoney. If tvHint is absent, id holds
    // R.id.tvHint when control leaves this block.
    missingId: {
      id = R.id.btCommit;
      BaseTextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      // The title must carry the ID from this separate package; a view under a same-named ID of
      // this app would not match.
      id = com.pay.library.R.id.title;
      BaseTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvHint;
      BaseTextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      BaseTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // Only reached with all four views found; a root that is not a BaseLinearLayout throws
      // ClassCastException at this cast.
      return new FragmentMarginPayBinding((BaseLinearLayout) rootView, btCommit, title, tvHint,
          tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
