/*
 * Binds a layout under a linear-layout root with thirteen views: a BaseFloatingActionButton, ten
 * BaseTextView fields, a BaseImageView and a SwitchView from a separate library package. Callers
 * either inflate the layout or pass an existing tree to bind. bind finds the views by id in field
 * order and builds the holder only when every lookup succeeds; otherwise it throws on the first
 * missing id. The fields and getRoot all refer to views of one tree.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.base.library.SwitchView;
import com.calvitec.mvvm.widget.BaseFloatingActionButton;
import com.calvitec.mvvm.widget.BaseImageView;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

/**
 * A read-only holder: every field is final, and all are public except the root, which is read
 * through getRoot.
 */
public final class FragmentBikeDetailBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseFloatingActionButton btDaohang;

  @NonNull
  public final BaseTextView btOrder;

  @NonNull
  public final BaseImageView ivClose;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final BaseTextView tvAddress;

  @NonNull
  public final BaseTextView tvBatteryInfo;

  @NonNull
  public final BaseTextView tvBell;

  @NonNull
  public final BaseTextView tvCloseBike;

  @NonNull
  public final BaseTextView tvOpenBike;

  @NonNull
  public final BaseTextView tvOpenLock;

  @NonNull
  public final BaseTextView tvOrderInfo;

  @NonNull
  public final BaseTextView tvSysCode;

  @NonNull
  public final BaseTextView tvUpdateInfo;

  /**
   * Takes the thirteen views in lookup order. Since ten share the BaseTextView type, a reordering
   * here would still compile and swap fields, so the order must stay aligned with the call in
   * bind.
   */
  private FragmentBikeDetailBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseFloatingActionButton btDaohang, @NonNull BaseTextView btOrder,
      @NonNull BaseImageView ivClose, @NonNull SwitchView switchView,
      @NonNull BaseTextView tvAddress, @NonNull BaseTextView tvBatteryInfo,
      @NonNull BaseTextView tvBell, @NonNull BaseTextView tvCloseBike,
      @NonNull BaseTextView tvOpenBike, @NonNull BaseTextView tvOpenLock,
      @NonNull BaseTextView tvOrderInfo, @NonNull BaseTextView tvSysCode,
      @NonNull BaseTextView tvUpdateInfo) {
    this.rootView = rootView;
    this.btDaohang = btDaohang;
    this.btOrder = btOrder;
    this.ivClose = ivClose;
    this.switchView = switchView;
    this.tvAddress = tvAddress;
    this.tvBatteryInfo = tvBatteryInfo;
    this.tvBell = tvBell;
    this.tvCloseBike = tvCloseBike;
    this.tvOpenBike = tvOpenBike;
    this.tvOpenLock = tvOpenLock;
    this.tvOrderInfo = tvOrderInfo;
    this.tvSysCode = tvSysCode;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBikeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the inflated root rather than parent. A non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bike_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikeDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btDaohang;
      // findViewById searches rootView and its descendants. A view with this id that is not a
      // BaseFloatingActionButton throws ClassCastException here instead of reaching the null
      // check.
      BaseFloatingActionButton btDaohang = rootView.findViewById(id);
      if (btDaohang == null) {
        break missingId;
      }

      id = R.id.btOrder;
      BaseTextView btOrder = rootView.findViewById(id);
      if (btOrder == null) {
        break missingId;
      }

      id = R.id.ivClose;
      BaseImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.switchView;
      // SwitchView comes from a different library package than the Base widgets, yet it is looked
      // up and null-checked the same way.
      SwitchView switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      BaseTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBatteryInfo;
      BaseTextView tvBatteryInfo = rootView.findViewById(id);
      if (tvBatteryInfo == null) {
        break missingId;
      }

      id = R.id.tvBell;
      BaseTextView tvBell = rootView.findViewById(id);
      if (tvBell == null) {
        break missingId;
      }

      id = R.id.tvCloseBike;
      BaseTextView tvCloseBike = rootView.findViewById(id);
      if (tvCloseBike == null) {
        break missingId;
      }

      id = R.id.tvOpenBike;
      BaseTextView tvOpenBike = rootView.findViewById(id);
      if (tvOpenBike == null) {
        break missingId;
      }

      id = R.id.tvOpenLock;
      BaseTextView tvOpenLock = rootView.findViewById(id);
      if (tvOpenLock == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      BaseTextView tvOrderInfo = rootView.findViewById(id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvSysCode;
      BaseTextView tvSysCode = rootView.findViewById(id);
      if (tvSysCode == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      BaseTextView tvUpdateInfo = rootView.findViewById(id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast then requires rootView
      // itself to be a BaseLinearLayout.
      return new FragmentBikeDetailBinding((BaseLinearLayout) rootView, btDaohang, btOrder, ivClose,
          switchView, tvAddress, tvBatteryInfo, tvBell, tvCloseBike, tvOpenBike, tvOpenLock,
          tvOrderInfo, tvSysCode, tvUpdateInfo);
    }
    // If both ivClose and tvBell are absent, the search stops at ivClose, the third lookup, so the
    // message names ivClose. tvBell's absence shows only after the layout is fixed and bind runs
    // again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
