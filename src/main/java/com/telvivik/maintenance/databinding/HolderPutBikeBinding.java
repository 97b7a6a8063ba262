/*
 * Binds the holder_put_bike layout: a BaseLinearLayout root containing a TakePhotoListView and two
 * BaseTextView fields, tvPlace and tvTime. Both inflate overloads produce the root and pass it to
 * bind. bind resolves the three children in that order and constructs the binding only when all
 * are present.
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
import com.telvivik.maintenance.view.TakePhotoListView;

public final class HolderPutBikeBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final TakePhotoListView takePhotoView;

  @NonNull
  public final BaseTextView tvPlace;

  @NonNull
  public final BaseTextView tvTime;

  private HolderPutBikeBinding(@NonNull BaseLinearLayout rootView,
      @NonNull TakePhotoListView takePhotoView, @NonNull BaseTextView tvPlace,
      @NonNull BaseTextView tvTime) {
    this.rootView = rootView;
    this.takePhotoView = takePhotoView;
    this.tvPlace = tvPlace;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPutBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPutBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The root is attached afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_put_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPutBikeBinding bind(@NonNull View rootView) {
    int id;
    // findViewById is generic, so each result is cast to the type of its local variable. A view
    // with the matching ID but another class fails with ClassCastException, while a missing one
    // breaks to the throw with id set to that view's ID.
    missingId: {
      id = R.id.takePhotoView;
      TakePhotoListView takePhotoView = rootView.findViewById(id);
      if (takePhotoView == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      BaseTextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BaseTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new HolderPutBikeBinding((BaseLinearLayout) rootView, takePhotoView, tvPlace, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
