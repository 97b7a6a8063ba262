/*
 * Binds a layout whose linear-layout root contains three text views: tvName, tvPhone and tvchange.
 * inflate builds the tree and passes its root to bind, which looks the views up by id in that
 * order and either returns a holder or throws naming the first absent id.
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

public final class FragmentBankCardBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView tvName;

  @NonNull
  public final BaseTextView tvPhone;

  @NonNull
  public final BaseTextView tvchange;

  /**
   * Assigns views that bind has already found. The constructor itself does no lookup or null
   * check.
   */
  private FragmentBankCardBinding(@NonNull BaseLinearLayout rootView, @NonNull BaseTextView tvName,
      @NonNull BaseTextView tvPhone, @NonNull BaseTextView tvchange) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvchange = tvchange;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tvName;
      BaseTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      BaseTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvchange;
      BaseTextView tvchange = rootView.findViewById(id);
      if (tvchange == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a BaseLinearLayout. Any other class throws
      // ClassCastException, even after all three lookups have succeeded.
      return new FragmentBankCardBinding((BaseLinearLayout) rootView, tvName, tvPhone, tvchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
