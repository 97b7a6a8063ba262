/*
 * Binds the scheduling layout and exposes a commit text view, a PasswordEditView code field, a
 * bike BaseRecyclerView, a ScanBarcodeView, and three text views. inflate inflates the layout
 * resource and delegates to bind. bind looks up all seven children by id, in field order, before
 * building the holder. Callers read the public fields after that, and getRoot returns the
 * BaseLinearLayout root.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.PasswordEditView;
import com.telvivik.maintenance.view.ScanBarcodeView;

public final class FragmentSchedulingBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseTextView btCommit;

  public final PasswordEditView etCode;

  public final BaseRecyclerView rcvBike;

  public final ScanBarcodeView scanBt;

  public final BaseTextView title;

  public final BaseTextView tvClear;

  public final BaseTextView tvWaitBike;

  /**
   * Private constructor; bind is the only caller, so each field is non-null once the holder
   * exists.
   */
  private FragmentSchedulingBinding(BaseLinearLayout rootView,
      BaseTextView btCommit, PasswordEditView etCode,
      BaseRecyclerView rcvBike, ScanBarcodeView scanBt,
      BaseTextView title, BaseTextView tvClear,
      BaseTextView tvWaitBike) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etCode = etCode;
    this.rcvBike = rcvBike;
    this.scanBt = scanBt;
    this.title = title;
    this.tvClear = tvClear;
    this.tvWaitBike = tvWaitBike;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root keeps default layout params and stays unattached.
   */
  public static FragmentSchedulingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSchedulingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root view itself, which bind needs to
    // cast. Attaching happens only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSchedulingBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view. If
    // scanBt is absent, the message names scanBt, and title, tvClear and tvWaitBike are not looked
    // up.
    missingId: {
      id = R.id.btCommit;
      BaseTextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.etCode;
      PasswordEditView etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.rcvBike;
      BaseRecyclerView rcvBike = rootView.findViewById(id);
      if (rcvBike == null) {
        break missingId;
      }

      id = R.id.scanBt;
      ScanBarcodeView scanBt = rootView.findViewById(id);
      if (scanBt == null) {
        break missingId;
      }

      // This id comes from com.pay.library.R, not the app's own R class. The view is found only if
      // the layout's title view carries that id.
      id = com.pay.library.R.id.title;
      BaseTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvClear;
      BaseTextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvWaitBike;
      BaseTextView tvWaitBike = rootView.findViewById(id);
      if (tvWaitBike == null) {
        break missingId;
      }

      // The root must be a BaseLinearLayout or this cast throws ClassCastException.
      return new FragmentSchedulingBinding((BaseLinearLayout) rootView, btCommit, etCode, rcvBike,
          scanBt, title, tvClear, tvWaitBike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
