/*
 * Binds fragment_partner_travel_detail: a BaseLinearLayout root with nine BaseTextView children
 * and one FragmentContainerView. inflate builds the tree and passes it to bind. bind checks the
 * ten ids one by one and builds the instance through the private constructor only once every view
 * is found. The title lookup takes its id from a library R class instead of the app's R, so the
 * layout's title view must carry that id for bind to succeed.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentPartnerTravelDetailBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView code;

  @NonNull
  public final BaseTextView des;

  @NonNull
  public final BaseTextView detailBtn;

  @NonNull
  public final FragmentContainerView fgMap;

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

  /**
   * Private so instances come only from bind. Argument order must match the constructor call at
   * the end of bind.
   */
  private FragmentPartnerTravelDetailBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView code, @NonNull BaseTextView des, @NonNull BaseTextView detailBtn,
      @NonNull FragmentContainerView fgMap, @NonNull BaseTextView place,
      @NonNull BaseTextView title, @NonNull BaseTextView tvAddress, @NonNull BaseTextView tvStatus,
      @NonNull BaseTextView tvTime, @NonNull BaseTextView tvType) {
    this.rootView = rootView;
    this.code = code;
    this.des = des;
    this.detailBtn = detailBtn;
    this.fgMap = fgMap;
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
  public static FragmentPartnerTravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerTravelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind sees the same root whether or not it ends up
    // in parent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_partner_travel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerTravelDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it holding the missing view's id. For example,
    // if tvTime is absent, eight lookups succeed and the message names the tvTime entry.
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

      id = R.id.detailBtn;
      BaseTextView detailBtn = rootView.findViewById(id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.fgMap;
      // bind only locates the container view; it does not touch any fragment that may be placed
      // inside it.
      FragmentContainerView fgMap = rootView.findViewById(id);
      if (fgMap == null) {
        break missingId;
      }

      id = R.id.place;
      BaseTextView place = rootView.findViewById(id);
      if (place == null) {
        break missingId;
      }

      // This id comes from com.pay.library.R, not the app's R. If no view under this root carries
      // it, the break reports that library id's resource name.
      id = com.pay.library.R.id.title;
      // A view with this id that is not a BaseTextView throws ClassCastException rather than
      // breaking out.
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

      // The cast requires a BaseLinearLayout root; another root class throws ClassCastException.
      return new FragmentPartnerTravelDetailBinding((BaseLinearLayout) rootView, code, des,
          detailBtn, fgMap, place, title, tvAddress, tvStatus, tvTime, tvType);
    }
    // getResourceName maps the int id to its entry name. The exception names only the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
