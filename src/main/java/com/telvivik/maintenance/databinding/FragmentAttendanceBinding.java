/*
 * Binds a layout whose linear-layout root holds four text views and a recycler view, reached
 * through final public fields. inflate creates the tree and hands its root to bind. bind searches
 * that root for the five ids in field order and builds the holder, or throws naming the first id
 * it cannot find.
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
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentAttendanceBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btnAskLeave;

  @NonNull
  public final BaseTextView clockSubmit;

  @NonNull
  public final BaseRecyclerView rvParks;

  @NonNull
  public final BaseTextView tvClock;

  @NonNull
  public final BaseTextView tvMoney;

  /**
   * Private, so instances come only from bind, which passes views already checked for null.
   */
  private FragmentAttendanceBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btnAskLeave, @NonNull BaseTextView clockSubmit,
      @NonNull BaseRecyclerView rvParks, @NonNull BaseTextView tvClock,
      @NonNull BaseTextView tvMoney) {
    this.rootView = rootView;
    this.btnAskLeave = btnAskLeave;
    this.clockSubmit = clockSubmit;
    this.rvParks = rvParks;
    this.tvClock = tvClock;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it. The
    // one-argument overload passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnAskLeave;
      BaseTextView btnAskLeave = rootView.findViewById(id);
      if (btnAskLeave == null) {
        break missingId;
      }

      id = R.id.clockSubmit;
      BaseTextView clockSubmit = rootView.findViewById(id);
      if (clockSubmit == null) {
        break missingId;
      }

      id = R.id.rvParks;
      // findViewById is generic, so this assignment casts the result. A view with this id but of
      // another class throws ClassCastException here rather than taking the null branch.
      BaseRecyclerView rvParks = rootView.findViewById(id);
      if (rvParks == null) {
        break missingId;
      }

      id = R.id.tvClock;
      BaseTextView tvClock = rootView.findViewById(id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      BaseTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new FragmentAttendanceBinding((BaseLinearLayout) rootView, btnAskLeave, clockSubmit,
          rvParks, tvClock, tvMoney);
    }
    // With tvClock absent, for example, btnAskLeave, clockSubmit and rvParks are found first and
    // id then holds tvClock's id. tvMoney is never looked up, and the message carries tvClock's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
