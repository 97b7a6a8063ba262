/*
 * Binds a layout of three text views under a BaseLinearLayout root. Inflating creates the view
 * tree and passes it to bind, which finds each child by id in declaration order. bind then either
 * constructs the binding or throws with the name of the first missing id. The public final fields
 * let callers reach the views directly after binding.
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

public final class FragmentWithdrawPswBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView tvChangeWithdraw;

  @NonNull
  public final BaseTextView tvHint;

  @NonNull
  public final BaseTextView tvSetWithdraw;

  private FragmentWithdrawPswBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView tvChangeWithdraw, @NonNull BaseTextView tvHint,
      @NonNull BaseTextView tvSetWithdraw) {
    this.rootView = rootView;
    this.tvChangeWithdraw = tvChangeWithdraw;
    this.tvHint = tvHint;
    this.tvSetWithdraw = tvSetWithdraw;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_withdraw_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawPswBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup so that after a break it names the view that was null. With
    // tvHint missing, the block exits after tvChangeWithdraw has succeeded.
    missingId: {
      id = R.id.tvChangeWithdraw;
      BaseTextView tvChangeWithdraw = rootView.findViewById(id);
      if (tvChangeWithdraw == null) {
        break missingId;
      }

      id = R.id.tvHint;
      BaseTextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSetWithdraw;
      BaseTextView tvSetWithdraw = rootView.findViewById(id);
      if (tvSetWithdraw == null) {
        break missingId;
      }

      return new FragmentWithdrawPswBinding((BaseLinearLayout) rootView, tvChangeWithdraw, tvHint,
          tvSetWithdraw);
    }
    // Only reachable through a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
