/*
 * Binds the holder_put_bike_photo layout, whose BaseFrameLayout root holds two image views:
 * ivDelete, a BaseImageView, and ivPic, a BaseShapeableImageView. inflate builds the tree and
 * calls bind, which looks up ivDelete, then ivPic, and wraps both with the root.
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

public final class HolderPutBikePhotoBinding implements ViewBinding {
  @NonNull
  private final BaseFrameLayout rootView;

  @NonNull
  public final BaseImageView ivDelete;

  @NonNull
  public final BaseShapeableImageView ivPic;

  private HolderPutBikePhotoBinding(@NonNull BaseFrameLayout rootView,
      @NonNull BaseImageView ivDelete, @NonNull BaseShapeableImageView ivPic) {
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
  public static HolderPutBikePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPutBikePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false leaves attaching to the addView call below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_put_bike_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPutBikePhotoBinding bind(@NonNull View rootView) {
    int id;
    // If ivDelete is missing, the break fires before ivPic is searched and the exception names
    // ivDelete. The root must also be a BaseFrameLayout for the cast in the constructor call to
    // succeed.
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

      return new HolderPutBikePhotoBinding((BaseFrameLayout) rootView, ivDelete, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
