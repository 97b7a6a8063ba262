/*
 * Wraps the fragment_partner_car view tree so callers reach its BaseLinearLayout root and five
 * child widgets through typed final fields. Either inflate overload builds the tree and passes the
 * root to bind. bind can also be called on an existing root. The constructor is private, so bind
 * is the only place the fields get filled, and it resolves every child first, so an instance never
 * holds a null field.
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

public final class FragmentPartnerCarBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView allAmountTv;

  @NonNull
  public final BaseLinearLayout allAmountll;

  @NonNull
  public final BaseRecyclerView rv;

  @NonNull
  public final BaseEditText searchEt;

  @NonNull
  public final BaseTextView searchTv;

  private FragmentPartnerCarBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView allAmountTv, @NonNull BaseLinearLayout allAmountll,
      @NonNull BaseRecyclerView rv, @NonNull BaseEditText searchEt,
      @NonNull BaseTextView searchTv) {
    this.rootView = rootView;
    this.allAmountTv = allAmountTv;
    this.allAmountll = allAmountll;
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
  public static FragmentPartnerCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for parent without
    // adding it. The add happens below only on request. A true flag with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_partner_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerCarBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a break leaves it naming exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.allAmountTv;
      BaseTextView allAmountTv = rootView.findViewById(id);
      if (allAmountTv == null) {
        break missingId;
      }

      id = R.id.allAmountll;
      BaseLinearLayout allAmountll = rootView.findViewById(id);
      if (allAmountll == null) {
        break missingId;
      }

      id = R.id.rv;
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

      // The cast requires the root itself to be a BaseLinearLayout; any other root class throws
      // ClassCastException.
      return new FragmentPartnerCarBinding((BaseLinearLayout) rootView, allAmountTv, allAmountll,
          rv, searchEt, searchTv);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
