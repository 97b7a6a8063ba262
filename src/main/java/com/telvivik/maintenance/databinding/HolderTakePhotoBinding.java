/*
 * Inflates or wraps the holder_take_photo layout, keeping its root BaseFrameLayout and the two
 * image views ivDelete and ivPic. The inflate overloads produce the view and pass it to bind,
 * which looks up ivDelete then ivPic and throws, naming the first absent id, so both fields are
 * non-null once built.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseFrameLayout;
import com.calvitec.mvvm.widget.BaseImageView;
import com.calvitec.mvvm.widget.BaseShapeableImageView;

public final class HolderTakePhotoBinding implements ViewBinding {
  @NonNull
  private final BaseFrameLayout rootView;

  @NonNull
  public final BaseImageView ivDelete;

  /**
   * ivPic is a BaseShapeableImageView while ivDelete is a plain BaseImageView; findViewById's
   * generic result is cast to each declared type, so a view of the wrong class under that id fails
   * in bind with ClassCastException.
   */
  @NonNull
  public final BaseShapeableImageView ivPic;

  private HolderTakePhotoBinding(@NonNull BaseFrameLayout rootView, @NonNull BaseImageView ivDelete,
      @NonNull BaseShapeableImageView ivPic) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public BaseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the new frame layout rather than parent depends on attachToRoot being false here;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.holder_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTakePhotoBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup returned null, which getResourceName turns
    // into the resource name in the message.
    int id;
    missingId: {
      id = R.id.ivDelete;
      BaseImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPic;
      BaseShapeableImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a BaseFrameLayout.
      return new HolderTakePhotoBinding((BaseFrameLayout) rootView, ivDelete, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
