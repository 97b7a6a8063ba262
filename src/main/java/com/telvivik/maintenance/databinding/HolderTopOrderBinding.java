/*
 * Inflates or wraps the holder_top_order layout and exposes its root BaseLinearLayout with eight
 * required BaseTextView children, named exactly as their view ids. Both inflate overloads pass the
 * new view to bind, which resolves all eight ids in a fixed order and stops at the first missing
 * one, so no binding exists with a null field.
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

public final class HolderTopOrderBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  /**
   * FindBike, GrabOrders, Lock, Unlock and UnlockCushion keep the capitalised form of their ids,
   * so they read like type names but are ordinary instance fields.
   */
  @NonNull
  public final BaseTextView FindBike;

  @NonNull
  public final BaseTextView GrabOrders;

  @NonNull
  public final BaseTextView Lock;

  @NonNull
  public final BaseTextView Unlock;

  @NonNull
  public final BaseTextView UnlockCushion;

  @NonNull
  public final BaseTextView battery;

  @NonNull
  public final BaseTextView stateText;

  @NonNull
  public final BaseTextView tvCode;

  /**
   * Parameter order matches the lookup order in bind; private so callers must go through bind.
   */
  private HolderTopOrderBinding(@NonNull BaseLinearLayout rootView, @NonNull BaseTextView FindBike,
      @NonNull BaseTextView GrabOrders, @NonNull BaseTextView Lock, @NonNull BaseTextView Unlock,
      @NonNull BaseTextView UnlockCushion, @NonNull BaseTextView battery,
      @NonNull BaseTextView stateText, @NonNull BaseTextView tvCode) {
    this.rootView = rootView;
    this.FindBike = FindBike;
    this.GrabOrders = GrabOrders;
    this.Lock = Lock;
    this.Unlock = Unlock;
    this.UnlockCushion = UnlockCushion;
    this.battery = battery;
    this.stateText = stateText;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new layout itself, which bind requires, while parent supplies
    // layout params; attachToParent decides whether it is then added.
    View root = inflater.inflate(R.layout.holder_top_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTopOrderBinding bind(@NonNull View rootView) {
    // Lookups run FindBike, GrabOrders, Lock, Unlock, UnlockCushion, battery, stateText, tvCode;
    // if both Lock and tvCode are absent, the break happens at Lock and the message names Lock
    // only.
    int id;
    missingId: {
      id = R.id.FindBike;
      BaseTextView FindBike = rootView.findViewById(id);
      if (FindBike == null) {
        break missingId;
      }

      id = R.id.GrabOrders;
      BaseTextView GrabOrders = rootView.findViewById(id);
      if (GrabOrders == null) {
        break missingId;
      }

      id = R.id.Lock;
      BaseTextView Lock = rootView.findViewById(id);
      if (Lock == null) {
        break missingId;
      }

      id = R.id.Unlock;
      BaseTextView Unlock = rootView.findViewById(id);
      if (Unlock == null) {
        break missingId;
      }

      id = R.id.UnlockCushion;
      BaseTextView UnlockCushion = rootView.findViewById(id);
      if (UnlockCushion == null) {
        break missingId;
      }

      id = R.id.battery;
      BaseTextView battery = rootView.findViewById(id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.stateText;
      BaseTextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tvCode;
      BaseTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a BaseLinearLayout.
      return new HolderTopOrderBinding((BaseLinearLayout) rootView, FindBike, GrabOrders, Lock,
          Unlock, UnlockCushion, battery, stateText, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
