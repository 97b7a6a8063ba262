/*
 * Binds a two-view layout, a commit text view and a shaped image, to typed fields. inflate builds
 * the tree, optionally attaches it, and passes the root to bind. bind finds both children by ID or
 * throws a NullPointerException that names the first one missing.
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
import com.calvitec.mvvm.widget.BaseShapeableImageView;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentJobCetificateBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btCommit;

  @NonNull
  public final BaseShapeableImageView ivPic;

  /**
   * Private; reached only from bind after both children are confirmed non-null.
   */
  private FragmentJobCetificateBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btCommit, @NonNull BaseShapeableImageView ivPic) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobCetificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout parameters here, and it must be non-null when attachToParent is
   * true, because addView is called on it.
   */
  @NonNull
  public static FragmentJobCetificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_job_cetificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobCetificateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // btCommit is checked first, so if both views are absent the error names btCommit; if only
    // ivPic is absent, id holds R.id.ivPic at the throw.
    missingId: {
      id = R.id.btCommit;
      BaseTextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.ivPic;
      BaseShapeableImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // Requires the root to be a BaseLinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentJobCetificateBinding((BaseLinearLayout) rootView, btCommit, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
