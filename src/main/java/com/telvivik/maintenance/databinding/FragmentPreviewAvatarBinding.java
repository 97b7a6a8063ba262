/*
 * Binds the preview avatar layout, whose root is a BaseFrameLayout holding a back image view, a
 * PhotoView and a switch text view. inflate inflates the layout resource and delegates to bind.
 * bind checks that all three children exist before it creates the holder that callers then read
 * fields from.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseFrameLayout;
import com.calvitec.mvvm.widget.BaseImageView;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentPreviewAvatarBinding implements ViewBinding {
  private final BaseFrameLayout rootView;

  public final BaseImageView ivBack;

  public final PhotoView photoView;

  public final BaseTextView tvSwitchAvatar;

  /**
   * Only reachable through bind, so all three public fields are non-null once constructed.
   */
  private FragmentPreviewAvatarBinding(BaseFrameLayout rootView,
      BaseImageView ivBack, PhotoView photoView,
      BaseTextView tvSwitchAvatar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.photoView = photoView;
    this.tvSwitchAvatar = tvSwitchAvatar;
  }

  @Override
  public BaseFrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPreviewAvatarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPreviewAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater itself. This keeps the return value the inflated
    // root, and it is added to parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_preview_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPreviewAvatarBinding bind(View rootView) {
    int id;
    // The first missing child ends the block with id left at that child's id. If photoView is
    // missing, the message names photoView and tvSwitchAvatar is never looked up.
    missingId: {
      id = R.id.ivBack;
      BaseImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tvSwitchAvatar;
      BaseTextView tvSwitchAvatar = rootView.findViewById(id);
      if (tvSwitchAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a BaseFrameLayout.
      return new FragmentPreviewAvatarBinding((BaseFrameLayout) rootView, ivBack, photoView,
          tvSwitchAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
