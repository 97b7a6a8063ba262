/*
 * Binds the holder_feedback layout to typed fields. inflate builds the view tree and optionally
 * adds it to a parent, then bind finds each required child by ID and stores them with the root in
 * an object of final fields. The root must be a BaseConstraintLayout and all nine child IDs must
 * resolve; otherwise bind throws rather than return a partial binding.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseConstraintLayout;
import com.calvitec.mvvm.widget.BaseImageView;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class HolderFeedbackBinding implements ViewBinding {
  private final BaseConstraintLayout rootView;

  public final BaseImageView img1Iv;

  public final BaseImageView img2Iv;

  public final BaseImageView img3Iv;

  public final BaseImageView img4Iv;

  public final BaseLinearLayout ivll;

  public final BaseTextView tvDes;

  public final BaseTextView tvText;

  public final BaseTextView tvTime;

  public final BaseTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private HolderFeedbackBinding(BaseConstraintLayout rootView,
      BaseImageView img1Iv, BaseImageView img2Iv, BaseImageView img3Iv,
      BaseImageView img4Iv, BaseLinearLayout ivll, BaseTextView tvDes,
      BaseTextView tvText, BaseTextView tvTime, BaseTextView tvTitle) {
    this.rootView = rootView;
    this.img1Iv = img1Iv;
    this.img2Iv = img2Iv;
    this.img3Iv = img3Iv;
    this.img4Iv = img4Iv;
    this.ivll = ivll;
    this.tvDes = tvDes;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  public static HolderFeedbackBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static HolderFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it only supplies layout params
    // for the root. Attaching happens below, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.holder_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderFeedbackBinding bind(View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first view not found.
    // If both img2Iv and tvTime are absent, only img2Iv is reported.
    missingId: {
      id = R.id.img1Iv;
      BaseImageView img1Iv = rootView.findViewById(id);
      if (img1Iv == null) {
        break missingId;
      }

      id = R.id.img2Iv;
      BaseImageView img2Iv = rootView.findViewById(id);
      if (img2Iv == null) {
        break missingId;
      }

      id = R.id.img3Iv;
      BaseImageView img3Iv = rootView.findViewById(id);
      if (img3Iv == null) {
        break missingId;
      }

      id = R.id.img4Iv;
      BaseImageView img4Iv = rootView.findViewById(id);
      if (img4Iv == null) {
        break missingId;
      }

      id = R.id.ivll;
      BaseLinearLayout ivll = rootView.findViewById(id);
      if (ivll == null) {
        break missingId;
      }

      id = R.id.tvDes;
      BaseTextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvText;
      BaseTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BaseTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other view type.
      return new HolderFeedbackBinding((BaseConstraintLayout) rootView, img1Iv, img2Iv, img3Iv,
          img4Iv, ivll, tvDes, tvText, tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
