/*
 * Binds the fragment_partner_income layout: a BaseLinearLayout root holding thirteen required
 * children, namely seven text views, five linear layouts and one recycler view. inflate produces
 * the root and delegates to bind. bind looks each child up in a fixed order and only then calls
 * the private constructor, so every public field is non-null once an instance exists. A layout
 * edit that drops or renames any of these ids makes bind throw at runtime instead of returning a
 * partial binding.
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

public final class FragmentPartnerIncomeBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView allAmountTv;

  @NonNull
  public final BaseLinearLayout allAmountll;

  @NonNull
  public final BaseTextView allTv;

  @NonNull
  public final BaseLinearLayout allll;

  @NonNull
  public final BaseTextView performanceTv;

  @NonNull
  public final BaseTextView replenishmentTv;

  @NonNull
  public final BaseLinearLayout replenishmentll;

  @NonNull
  public final BaseRecyclerView rv;

  @NonNull
  public final BaseLinearLayout timell;

  @NonNull
  public final BaseTextView tvEndDate;

  @NonNull
  public final BaseTextView tvStartDate;

  @NonNull
  public final BaseLinearLayout typell;

  @NonNull
  public final BaseTextView withdrawTv;

  /**
   * Private so that only bind, after its null checks, can create an instance. The parameter order
   * must match the argument list at the end of bind.
   */
  private FragmentPartnerIncomeBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView allAmountTv, @NonNull BaseLinearLayout allAmountll,
      @NonNull BaseTextView allTv, @NonNull BaseLinearLayout allll,
      @NonNull BaseTextView performanceTv, @NonNull BaseTextView replenishmentTv,
      @NonNull BaseLinearLayout replenishmentll, @NonNull BaseRecyclerView rv,
      @NonNull BaseLinearLayout timell, @NonNull BaseTextView tvEndDate,
      @NonNull BaseTextView tvStartDate, @NonNull BaseLinearLayout typell,
      @NonNull BaseTextView withdrawTv) {
    this.rootView = rootView;
    this.allAmountTv = allAmountTv;
    this.allAmountll = allAmountll;
    this.allTv = allTv;
    this.allll = allll;
    this.performanceTv = performanceTv;
    this.replenishmentTv = replenishmentTv;
    this.replenishmentll = replenishmentll;
    this.rv = rv;
    this.timell = timell;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.typell = typell;
    this.withdrawTv = withdrawTv;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Attaching is done by
    // hand below, so the same root reaches bind either way. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_partner_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerIncomeBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so a break carries the failing id out of the
    // labeled block. Example: if tvEndDate is absent, the first nine lookups succeed, id equals
    // R.id.tvEndDate at the break, and the message names that entry.
    int id;
    missingId: {
      id = R.id.allAmountTv;
      // findViewById searches rootView and its descendants. A view found under this id but of
      // another class throws ClassCastException at this assignment rather than breaking out.
      BaseTextView allAmountTv = rootView.findViewById(id);
      if (allAmountTv == null) {
        break missingId;
      }

      id = R.id.allAmountll;
      BaseLinearLayout allAmountll = rootView.findViewById(id);
      if (allAmountll == null) {
        break missingId;
      }

      id = R.id.allTv;
      BaseTextView allTv = rootView.findViewById(id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.allll;
      BaseLinearLayout allll = rootView.findViewById(id);
      if (allll == null) {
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

      id = R.id.replenishmentll;
      BaseLinearLayout replenishmentll = rootView.findViewById(id);
      if (replenishmentll == null) {
        break missingId;
      }

      id = R.id.rv;
      BaseRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.timell;
      BaseLinearLayout timell = rootView.findViewById(id);
      if (timell == null) {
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

      id = R.id.typell;
      BaseLinearLayout typell = rootView.findViewById(id);
      if (typell == null) {
        break missingId;
      }

      id = R.id.withdrawTv;
      BaseTextView withdrawTv = rootView.findViewById(id);
      if (withdrawTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a BaseLinearLayout.
      return new FragmentPartnerIncomeBinding((BaseLinearLayout) rootView, allAmountTv, allAmountll,
          allTv, allll, performanceTv, replenishmentTv, replenishmentll, rv, timell, tvEndDate,
          tvStartDate, typell, withdrawTv);
    }
    // Only the first missing id is reported; later ids are never checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
