/*
 * Gives typed access to the four text views of one dialog layout and to its linear-layout root.
 * Callers either call inflate, which builds the layout and passes its root to bind, or call bind
 * on a view tree they already have. bind looks up each view by id and builds the holder, or throws
 * when a view is absent, so the fields and getRoot refer to views of one tree.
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

public final class DialogSimpleTextMessageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts its argument to this type, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btDialogCancel;

  @NonNull
  public final BaseTextView btDialogOk;

  @NonNull
  public final BaseTextView tvDialogText;

  @NonNull
  public final BaseTextView tvDialogTitle;

  private DialogSimpleTextMessageBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btDialogCancel, @NonNull BaseTextView btDialogOk,
      @NonNull BaseTextView tvDialogText, @NonNull BaseTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogCancel = btDialogCancel;
    this.btDialogOk = btDialogOk;
    this.tvDialogText = tvDialogText;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent can still supply layout params, and the call
    // returns the inflated root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_simple_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleTextMessageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btDialogCancel;
      BaseTextView btDialogCancel = rootView.findViewById(id);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.btDialogOk;
      BaseTextView btDialogOk = rootView.findViewById(id);
      if (btDialogOk == null) {
        break missingId;
      }

      id = R.id.tvDialogText;
      BaseTextView tvDialogText = rootView.findViewById(id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      BaseTextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogSimpleTextMessageBinding((BaseLinearLayout) rootView, btDialogCancel,
          btDialogOk, tvDialogText, tvDialogTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so a layout missing
    // tvDialogTitle gives a message ending in that entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
