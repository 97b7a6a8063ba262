/*
 * Binds a two-view layout: a linear-layout root with btWithdraw and tvMoney text views, found by
 * id in that order. inflate creates the tree and passes its root to bind, and getRoot returns that
 * same root, so the holder and the views share one tree.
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

public final class FragmentBaseWalletBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btWithdraw;

  @NonNull
  public final BaseTextView tvMoney;

  private FragmentBaseWalletBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btWithdraw, @NonNull BaseTextView tvMoney) {
    this.rootView = rootView;
    this.btWithdraw = btWithdraw;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the new root instead of parent, so bind receives
    // the layout's own top view. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_base_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWalletBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btWithdraw;
      BaseTextView btWithdraw = rootView.findViewById(id);
      if (btWithdraw == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      BaseTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. A tree missing btWithdraw stops at the
      // first check, so tvMoney is not searched and the error names btWithdraw.
      return new FragmentBaseWalletBinding((BaseLinearLayout) rootView, btWithdraw, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
