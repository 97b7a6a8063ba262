/*
 * Supplies the six required views of the fragment_create_check_bike layout as final fields, three
 * of them custom types: PasswordEditView, ScanBarcodeView and TakePhotoListView. inflate builds
 * the view tree and delegates to bind, which resolves each id in field order and constructs the
 * binding only when all six are present. Otherwise it throws NullPointerException naming the first
 * absent resource. getRoot hands back the root cast to BaseLinearLayout.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.PasswordEditView;
import com.telvivik.maintenance.view.ScanBarcodeView;
import com.telvivik.maintenance.view.TakePhotoListView;

/**
 * Holds only view references taken from the tree under rootView and no other state, so two
 * bindings over the same root refer to the same views.
 */
public final class FragmentCreateCheckBikeBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseTextView btCommit;

  public final PasswordEditView etCode;

  public final BaseEditText etDes;

  public final ScanBarcodeView scanBt;

  public final TakePhotoListView takePhotoView;

  public final BaseTextView tvOrderTypeList;

  private FragmentCreateCheckBikeBinding(BaseLinearLayout rootView, BaseTextView btCommit,
      PasswordEditView etCode, BaseEditText etDes, ScanBarcodeView scanBt,
      TakePhotoListView takePhotoView, BaseTextView tvOrderTypeList) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etCode = etCode;
    this.etDes = etDes;
    this.scanBt = scanBt;
    this.takePhotoView = takePhotoView;
    this.tvOrderTypeList = tvOrderTypeList;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateCheckBikeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreateCheckBikeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params from it; the root is not
    // added there at this point.
    View root = inflater.inflate(R.layout.fragment_create_check_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateCheckBikeBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.btCommit;
      BaseTextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.etCode;
      // etCode is typed as PasswordEditView, not BaseEditText, so the layout element under this id
      // must be that class or a subclass.
      PasswordEditView etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etDes;
      BaseEditText etDes = rootView.findViewById(id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.scanBt;
      ScanBarcodeView scanBt = rootView.findViewById(id);
      if (scanBt == null) {
        break missingId;
      }

      id = R.id.takePhotoView;
      TakePhotoListView takePhotoView = rootView.findViewById(id);
      if (takePhotoView == null) {
        break missingId;
      }

      id = R.id.tvOrderTypeList;
      BaseTextView tvOrderTypeList = rootView.findViewById(id);
      if (tvOrderTypeList == null) {
        break missingId;
      }

      return new FragmentCreateCheckBikeBinding((BaseLinearLayout) rootView, btCommit, etCode, etDes,
          scanBt, takePhotoView, tvOrderTypeList);
    }
    // If btCommit is absent, id still holds R.id.btCommit, the first id tried, and none of the
    // other five lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
