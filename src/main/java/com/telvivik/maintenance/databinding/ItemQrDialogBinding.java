/*
 * Inflates or wraps the item_qr_dialog layout and holds its root BaseLinearLayout, the two text
 * views btnCancel and btnSure, and the edit text textCode. bind finds the children by id in the
 * order btn_cancel, btn_sure, text_code and throws, naming the first one missing;
 * createUserDialogView needs no lookup because it is the root itself.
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

public final class ItemQrDialogBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btnCancel;

  @NonNull
  public final BaseTextView btnSure;

  /**
   * Refers to the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final BaseLinearLayout createUserDialogView;

  @NonNull
  public final BaseEditText textCode;

  private ItemQrDialogBinding(@NonNull BaseLinearLayout rootView, @NonNull BaseTextView btnCancel,
      @NonNull BaseTextView btnSure, @NonNull BaseLinearLayout createUserDialogView,
      @NonNull BaseEditText textCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.createUserDialogView = createUserDialogView;
    this.textCode = textCode;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root instead of parent, with parent-based layout
    // params; attaching is optional below.
    View root = inflater.inflate(R.layout.item_qr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      BaseTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      BaseTextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // Taken from the root by cast rather than findViewById, so id is not updated and this view
      // can never be reported missing; it fails with ClassCastException if the root is not a
      // BaseLinearLayout.
      BaseLinearLayout createUserDialogView = (BaseLinearLayout) rootView;

      // Field names are camel case while these ids use underscores, e.g. text_code maps to
      // textCode.
      id = R.id.text_code;
      BaseEditText textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      return new ItemQrDialogBinding((BaseLinearLayout) rootView, btnCancel, btnSure,
          createUserDialogView, textCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
