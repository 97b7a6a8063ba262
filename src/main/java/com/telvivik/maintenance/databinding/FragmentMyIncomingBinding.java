/*
 * Inflates the fragment_my_incoming layout, a linear-layout root holding seven text views and one
 * recycler view, and exposes each as a final field. inflate only produces the view tree and hands
 * it to bind. bind looks up the eight IDs in order and either builds the instance or throws naming
 * the first absent one.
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
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentMyIncomingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to BaseLinearLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView allAmountTv;

  @NonNull
  public final BaseTextView allTv;

  @NonNull
  public final BaseTextView performanceTv;

  @NonNull
  public final BaseTextView replenishmentTv;

  @NonNull
  public final BaseRecyclerView rv;

  @NonNull
  public final BaseTextView tvEndDate;

  @NonNull
  public final BaseTextView tvStartDate;

  @NonNull
  public final BaseTextView withdrawTv;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FragmentMyIncomingBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView allAmountTv, @NonNull BaseTextView allTv,
      @NonNull BaseTextView performanceTv, @NonNull BaseTextView replenishmentTv,
      @NonNull BaseRecyclerView rv, @NonNull BaseTextView tvEndDate,
      @NonNull BaseTextView tvStartDate, @NonNull BaseTextView withdrawTv) {
    this.rootView = rootView;
    this.allAmountTv = allAmountTv;
    this.allTv = allTv;
    this.performanceTv = performanceTv;
    this.replenishmentTv = replenishmentTv;
    this.rv = rv;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.withdrawTv = withdrawTv;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View the layout root even when a parent is
    // given; the parent then only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_my_incoming, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyIncomingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, when a break leaves the block, it names
    // exactly the view that was not found. For example, a missing tvEndDate leaves R.id.tvEndDate
    // in id, while allAmountTv through rv were already found.
    missingId: {
      id = R.id.allAmountTv;
      BaseTextView allAmountTv = rootView.findViewById(id);
      if (allAmountTv == null) {
        break missingId;
      }

      id = R.id.allTv;
      BaseTextView allTv = rootView.findViewById(id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.performanceTv;
      BaseTextView performanceTv = rootView.findViewById(id);
      if (performanceTv == null) {
        break missingId;
      }

      id = R.id.replenishmentTv;
      BaseTextView replenishmentTv = rootView.findViewById(id);
      if (replenishmentTv == null) {
        break missingId;
      }

      id = R.id.rv;
      BaseRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      BaseTextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      BaseTextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.withdrawTv;
      BaseTextView withdrawTv = rootView.findViewById(id);
      if (withdrawTv == null) {
        break missingId;
      }

      return new FragmentMyIncomingBinding((BaseLinearLayout) rootView, allAmountTv, allTv,
          performanceTv, replenishmentTv, rv, tvEndDate, tvStartDate, withdrawTv);
    }
    // getResourceName converts the int ID into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
