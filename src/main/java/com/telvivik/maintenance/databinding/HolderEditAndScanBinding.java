/*
 * Binds a row that pairs a title text view, an editable content field and a ScanBarcodeView under
 * a BaseLinearLayout root. Inflation delegates to bind, which locates scanBt, tvContent and
 * tvTitle in that order. It constructs the binding only when all three are present. A missing view
 * ends binding with a NullPointerException naming the first absent id.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.ScanBarcodeView;

public final class HolderEditAndScanBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final ScanBarcodeView scanBt;

  @NonNull
  public final BaseEditText tvContent;

  @NonNull
  public final BaseTextView tvTitle;

  private HolderEditAndScanBinding(@NonNull BaseLinearLayout rootView,
      @NonNull ScanBarcodeView scanBt, @NonNull BaseEditText tvContent,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.scanBt = scanBt;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEditAndScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEditAndScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_edit_and_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEditAndScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup's result type comes from the local variable. A view with the right id but
    // another class fails here with ClassCastException, not with the missing-id message.
    missingId: {
      id = R.id.scanBt;
      ScanBarcodeView scanBt = rootView.findViewById(id);
      if (scanBt == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BaseEditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvContent is typed as BaseEditText here, unlike the BaseTextView of the same name in
      // HolderDropDownBinding.
      return new HolderEditAndScanBinding((BaseLinearLayout) rootView, scanBt, tvContent, tvTitle);
    }
    // Only a failed lookup reaches this line, with id naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
