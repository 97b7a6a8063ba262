/*
 * Binds the holder_order_list_weixiu layout to eight text views under a BaseLinearLayout root.
 * inflate builds the tree, attaches it only when asked, and passes it to bind, which resolves each
 * ID in order and builds the binding only if every view exists. The title lookup takes its ID from
 * com.pay.library.R rather than the app's own R class.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderOrderListWeixiuBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseTextView code;

  public final BaseTextView des;

  public final BaseTextView place;

  public final BaseTextView title;

  public final BaseTextView tvAddress;

  public final BaseTextView tvStatus;

  public final BaseTextView tvTime;

  public final BaseTextView tvType;

  private HolderOrderListWeixiuBinding(BaseLinearLayout rootView,
      BaseTextView code, BaseTextView des, BaseTextView place,
      BaseTextView title, BaseTextView tvAddress, BaseTextView tvStatus,
      BaseTextView tvTime, BaseTextView tvType) {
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
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  public static HolderOrderListWeixiuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderOrderListWeixiuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching follows separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_order_list_weixiu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderOrderListWeixiuBinding bind(View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves the first missing view's ID for
    // the exception built after the block. If place is absent, the message names place and later
    // views are not searched.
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

      // findViewById matches by numeric value, so this ID from the other R class must equal the
      // one on the title view in holder_order_list_weixiu.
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

      // Throws ClassCastException if the root is not a BaseLinearLayout.
      return new HolderOrderListWeixiuBinding((BaseLinearLayout) rootView, code, des, place, title,
          tvAddress, tvStatus, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
