/*
 * Ties the holder_partner_user layout to a binding object holding its BaseLinearLayout root and
 * eight BaseTextView children. inflate creates the views and always finishes by calling bind,
 * which checks every required child before constructing the binding. A binding is returned only
 * when all eight lookups succeed; otherwise an exception names the first view not found.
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

public final class HolderPartnerUserBinding implements ViewBinding {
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

  private HolderPartnerUserBinding(@NonNull BaseLinearLayout rootView, @NonNull BaseTextView code,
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
  public static HolderPartnerUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPartnerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand lets the parent supply layout
    // parameters either way. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_partner_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPartnerUserBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order code, des, place, title, tvAddress, tvStatus, tvTime, tvType.
    // If tvAddress is the first absent view, the break leaves id equal to R.id.tvAddress, and the
    // NullPointerException message ends with its resource name, such as "<package>:id/tvAddress".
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

      // This ID is taken from com.pay.library.R, so the title view is matched against that
      // library's identifier instead of one from the app's R.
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

      return new HolderPartnerUserBinding((BaseLinearLayout) rootView, code, des, place, title,
          tvAddress, tvStatus, tvTime, tvType);
    }
    // getResourceName turns the numeric id back into its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
