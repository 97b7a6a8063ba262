/*
 * Binds a nine-view layout under a linear-layout root: three BaseTextView, two BaseEditText, two
 * BaseCheckBox, one BaseRecyclerView and one ScanBarcodeView. inflate builds the tree and passes
 * its root to bind, which looks the nine views up by id in field order. The holder is built only
 * when all are found; otherwise bind throws naming the first missing id. getRoot returns the same
 * root the fields were found under.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseCheckBox;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.ScanBarcodeView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * found during its bind call.
 */
public final class FragmentBatteryInoutBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView addTv;

  @NonNull
  public final BaseTextView btCommit;

  @NonNull
  public final BaseTextView checkTv;

  @NonNull
  public final BaseEditText codeEt;

  @NonNull
  public final BaseCheckBox inTv;

  @NonNull
  public final BaseEditText numEt;

  @NonNull
  public final BaseCheckBox outTv;

  @NonNull
  public final BaseRecyclerView rv;

  @NonNull
  public final ScanBarcodeView scanBt;

  /**
   * Argument order matches field order and the order of lookups in bind. The two BaseCheckBox
   * parameters share a type, as do the two BaseEditText ones, so swapping either pair would still
   * compile.
   */
  private FragmentBatteryInoutBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView addTv, @NonNull BaseTextView btCommit, @NonNull BaseTextView checkTv,
      @NonNull BaseEditText codeEt, @NonNull BaseCheckBox inTv, @NonNull BaseEditText numEt,
      @NonNull BaseCheckBox outTv, @NonNull BaseRecyclerView rv, @NonNull ScanBarcodeView scanBt) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.btCommit = btCommit;
    this.checkTv = checkTv;
    this.codeEt = codeEt;
    this.inTv = inTv;
    this.numEt = numEt;
    this.outTv = outTv;
    this.rv = rv;
    this.scanBt = scanBt;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryInoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryInoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battery_inout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the inflater was told not to attach, it returned the inflated root, so bind gets the
    // layout's own top view even when a parent was given.
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryInoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // With numEt absent, for example, five lookups succeed and the sixth sets id to numEt's id and
    // breaks out. outTv, rv and scanBt are never searched.
    missingId: {
      id = R.id.addTv;
      BaseTextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.btCommit;
      BaseTextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.checkTv;
      BaseTextView checkTv = rootView.findViewById(id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.codeEt;
      BaseEditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.inTv;
      BaseCheckBox inTv = rootView.findViewById(id);
      if (inTv == null) {
        break missingId;
      }

      id = R.id.numEt;
      BaseEditText numEt = rootView.findViewById(id);
      if (numEt == null) {
        break missingId;
      }

      id = R.id.outTv;
      BaseCheckBox outTv = rootView.findViewById(id);
      if (outTv == null) {
        break missingId;
      }

      id = R.id.rv;
      BaseRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scanBt;
      ScanBarcodeView scanBt = rootView.findViewById(id);
      if (scanBt == null) {
        break missingId;
      }

      return new FragmentBatteryInoutBinding((BaseLinearLayout) rootView, addTv, btCommit, checkTv,
          codeEt, inTv, numEt, outTv, rv, scanBt);
    }
    // getResourceName gives the id's package:type/entry name, so the NullPointerException names
    // the view rather than a bare integer. Nothing in this method catches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
