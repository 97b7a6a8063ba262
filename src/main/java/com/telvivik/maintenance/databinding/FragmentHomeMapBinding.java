/*
 * Binds the home map layout. inflate builds the tree and optionally attaches it to a parent, and
 * bind checks for three child views by ID before wrapping them, with the root, in a new instance.
 * A returned binding has all three fields non-null. A missing ID stops bind with a
 * NullPointerException that names the resource.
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

public final class FragmentHomeMapBinding implements ViewBinding {
  @NonNull
  private final BaseConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fgMap;

  @NonNull
  public final BaseImageView ivRefresh;

  /**
   * Typed as plain View, so a widget of any class under this ID passes the lookup in bind.
   */
  @NonNull
  public final View view;

  private FragmentHomeMapBinding(@NonNull BaseConstraintLayout rootView,
      @NonNull FragmentContainerView fgMap, @NonNull BaseImageView ivRefresh, @NonNull View view) {
    this.rootView = rootView;
    this.fgMap = fgMap;
    this.ivRefresh = ivRefresh;
    this.view = view;
  }

  @Override
  @NonNull
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater. With attachToParent true it must also
   * be non-null, because the root is then added to it by hand.
   */
  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // A failed lookup exits this block with id set to the ID that failed. If ivRefresh is absent,
    // fgMap was already found and id equals R.id.ivRefresh when the throw below runs.
    missingId: {
      id = R.id.fgMap;
      FragmentContainerView fgMap = rootView.findViewById(id);
      if (fgMap == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      BaseImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a BaseConstraintLayout, or this cast throws ClassCastException
      // even though all three children were found.
      return new FragmentHomeMapBinding((BaseConstraintLayout) rootView, fgMap, ivRefresh, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
