/*
 * Binds the holder_park_item layout to a typed object holding its BaseLinearLayout root and two
 * BaseTextView children, tvSelectPark and tvSelectPark2. Both inflate overloads build the view
 * tree and hand its root to bind, and callers with an already inflated root can call bind
 * directly. In every case the lookup and the missing-view check happen in bind, once per instance.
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

public final class HolderParkItemBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView tvSelectPark;

  @NonNull
  public final BaseTextView tvSelectPark2;

  private HolderParkItemBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView tvSelectPark, @NonNull BaseTextView tvSelectPark2) {
    this.rootView = rootView;
    this.tvSelectPark = tvSelectPark;
    this.tvSelectPark2 = tvSelectPark2;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderParkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderParkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters. Attaching
    // is done by hand below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_park_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderParkItemBinding bind(@NonNull View rootView) {
    int id;
    // The break jumps to the throw with id still holding the first absent view's ID. If
    // tvSelectPark is missing, it is reported before tvSelectPark2 is ever checked.
    missingId: {
      id = R.id.tvSelectPark;
      BaseTextView tvSelectPark = rootView.findViewById(id);
      if (tvSelectPark == null) {
        break missingId;
      }

      id = R.id.tvSelectPark2;
      BaseTextView tvSelectPark2 = rootView.findViewById(id);
      if (tvSelectPark2 == null) {
        break missingId;
      }

      return new HolderParkItemBinding((BaseLinearLayout) rootView, tvSelectPark, tvSelectPark2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
