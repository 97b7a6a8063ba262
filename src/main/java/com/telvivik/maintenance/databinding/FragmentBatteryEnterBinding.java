/*
 * Binds a layout whose linear-layout root holds two text views, an edit text and a ScanBarcodeView
 * from this app's view package. Callers either inflate the layout or pass an existing tree to
 * bind. bind finds the four views by id in field order and returns the holder, or throws naming
 * the first id not found.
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

public final class FragmentBatteryEnterBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btCommit;

  @NonNull
  public final BaseEditText codeEt;

  @NonNull
  public final ScanBarcodeView scanBt;

  @NonNull
  public final BaseTextView typeTv;

  /**
   * Private and reached only from bind, after every argument has passed its null check.
   */
  private FragmentBatteryEnterBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btCommit, @NonNull BaseEditText codeEt,
      @NonNull ScanBarcodeView scanBt, @NonNull BaseTextView typeTv) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.codeEt = codeEt;
    this.scanBt = scanBt;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battery_enter, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it. The
    // one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryEnterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btCommit;
      BaseTextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.codeEt;
      BaseEditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.scanBt;
      // A view with this id that is not a ScanBarcodeView throws ClassCastException at this
      // assignment, because findViewById returns its generic type unchecked.
      ScanBarcodeView scanBt = rootView.findViewById(id);
      if (scanBt == null) {
        break missingId;
      }

      id = R.id.typeTv;
      BaseTextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      return new FragmentBatteryEnterBinding((BaseLinearLayout) rootView, btCommit, codeEt, scanBt,
          typeTv);
    }
    // If codeEt is absent, id holds its value once btCommit has been found. scanBt and typeTv are
    // not looked up, and the message uses codeEt's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
