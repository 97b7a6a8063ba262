/*
 * Inflates the fragment_park_point layout, a constraint-layout root holding a fragment container
 * and an image view, and binds both as final fields. bind looks up fgMap then ivRefresh and either
 * constructs the instance or throws with the name of the first missing ID.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseConstraintLayout;
import com.calvitec.mvvm.widget.BaseImageView;

public final class FragmentParkPointBinding implements ViewBinding {
  @NonNull
  private final BaseConstraintLayout rootView;

  /**
   * Only the container view is held here; the fragment placed inside it is not referenced by this
   * class.
   */
  @NonNull
  public final FragmentContainerView fgMap;

  @NonNull
  public final BaseImageView ivRefresh;

  private FragmentParkPointBinding(@NonNull BaseConstraintLayout rootView,
      @NonNull FragmentContainerView fgMap, @NonNull BaseImageView ivRefresh) {
    this.rootView = rootView;
    this.fgMap = fgMap;
    this.ivRefresh = ivRefresh;
  }

  @Override
  @NonNull
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned root stays the constraint layout because attachToRoot is false; a parent, when
    // given, only provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_park_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fgMap;
      FragmentContainerView fgMap = rootView.findViewById(id);
      if (fgMap == null) {
        break missingId;
      }

      // Reached only if fgMap was found, so a null here leaves id set to R.id.ivRefresh.
      id = R.id.ivRefresh;
      BaseImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view is not a BaseConstraintLayout.
      return new FragmentParkPointBinding((BaseConstraintLayout) rootView, fgMap, ivRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
