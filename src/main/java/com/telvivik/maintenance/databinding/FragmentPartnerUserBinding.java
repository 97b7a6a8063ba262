/*
 * Binds fragment_partner_user, a BaseLinearLayout root with three required children: a
 * BaseRecyclerView, a BaseEditText and a BaseTextView. inflate creates the tree and passes its
 * root to bind. bind checks rv, searchEt and searchTv in that order and then builds the instance
 * through the private constructor. The public fields are therefore non-null on any returned
 * object.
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
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentPartnerUserBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseRecyclerView rv;

  @NonNull
  public final BaseEditText searchEt;

  @NonNull
  public final BaseTextView searchTv;

  private FragmentPartnerUserBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseRecyclerView rv, @NonNull BaseEditText searchEt,
      @NonNull BaseTextView searchTv) {
    this.rootView = rootView;
    this.rv = rv;
    this.searchEt = searchEt;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so addView below does the attaching on request. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_partner_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerUserBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress; a break out of this block carries the missing view's id to
    // the error path.
    missingId: {
      id = R.id.rv;
      // A view under this id that is not a BaseRecyclerView throws ClassCastException here instead
      // of being treated as missing.
      BaseRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      BaseEditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchTv;
      BaseTextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a BaseLinearLayout.
      return new FragmentPartnerUserBinding((BaseLinearLayout) rootView, rv, searchEt, searchTv);
    }
    // If rv is missing, searchEt and searchTv are never looked up, and the message names only rv's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
