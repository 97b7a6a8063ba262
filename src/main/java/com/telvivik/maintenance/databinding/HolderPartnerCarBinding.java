/*
 * Maps the holder_partner_car layout to eight BaseTextView fields under a BaseLinearLayout root.
 * inflate loads the layout, optionally adds it to the parent, then calls bind. bind looks the
 * views up in a fixed order and builds the binding only once all eight are found. Any missing view
 * aborts the whole bind with an exception naming it, so a partly bound instance is never returned.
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

public final class HolderPartnerCarBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView code;

  @NonNull
  public final BaseTextView des;

  @NonNull
  public final BaseTextView place;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final BaseTextView tvAddress;

  @NonNull
  public final BaseTextView tvStatus;

  @NonNull
  public final BaseTextView tvTime;

  @NonNull
  public final BaseTextView tvType;

  private HolderPartnerCarBinding(@NonNull BaseLinearLayout rootView, @NonNull BaseTextView code,
      @NonNull BaseTextView des, @NonNull BaseTextView place, @NonNull BaseTextView title,
      @NonNull BaseTextView tvAddress, @NonNull BaseTextView tvStatus,
      @NonNull BaseTextView tvTime, @NonNull BaseTextView tvType) {
    this.rootView = rootView;
    this.code = code;
    this.des = des;
    this.place = place;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPartnerCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPartnerCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the parent, if any, only shapes
    // layout parameters. When attachToParent is true the root is added with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_partner_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPartnerCarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run code, des, place, title, tvAddress, tvStatus, tvTime, tvType, and id is
    // reassigned before each one, so on the first miss it holds that view's ID. For example, if
    // only tvStatus is absent, id ends as R.id.tvStatus and the message reads "Missing required
    // view with ID: <package>:id/tvStatus".
    missingId: {
      id = R.id.code;
      BaseTextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.des;
      BaseTextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.place;
      BaseTextView place = rootView.findViewById(id);
      if (place == null) {
        break missingId;
      }

      // The title ID comes from the com.pay.library R class rather than the app's own, so the
      // layout's title view must carry that ID.
      id = com.pay.library.R.id.title;
      BaseTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      BaseTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      BaseTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BaseTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      BaseTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new HolderPartnerCarBinding((BaseLinearLayout) rootView, code, des, place, title,
          tvAddress, tvStatus, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
