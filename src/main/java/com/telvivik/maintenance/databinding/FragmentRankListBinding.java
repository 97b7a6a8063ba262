/*
 * Holds typed references to the rank list layout: three text views named by day, month and year, a
 * BaseRecyclerView, and two date text views. inflate creates the layout and hands its root to
 * bind. bind resolves each child by id in a fixed order and either returns a fully populated
 * holder or throws naming the first id it could not find.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentRankListBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseTextView byDayTv;

  public final BaseTextView byMouthTv;

  public final BaseTextView byYearTv;

  public final BaseRecyclerView rv;

  public final BaseTextView tvDate;

  public final BaseTextView tvEndDate;

  /**
   * Private, so every instance has passed bind's six non-null checks.
   */
  private FragmentRankListBinding(BaseLinearLayout rootView,
      BaseTextView byDayTv, BaseTextView byMouthTv,
      BaseTextView byYearTv, BaseRecyclerView rv, BaseTextView tvDate,
      BaseTextView tvEndDate) {
    this.rootView = rootView;
    this.byDayTv = byDayTv;
    this.byMouthTv = byMouthTv;
    this.byYearTv = byYearTv;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvEndDate = tvEndDate;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calling this one-argument overload leaves the root detached and without parent layout params.
   */
  public static FragmentRankListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRankListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed to the inflater, so the inflater always
    // returns the layout root, which bind requires. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRankListBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the throw. For
    // example, if rv is missing after the three text views are found, id equals R.id.rv when the
    // break happens.
    missingId: {
      id = R.id.byDayTv;
      BaseTextView byDayTv = rootView.findViewById(id);
      if (byDayTv == null) {
        break missingId;
      }

      id = R.id.byMouthTv;
      BaseTextView byMouthTv = rootView.findViewById(id);
      if (byMouthTv == null) {
        break missingId;
      }

      id = R.id.byYearTv;
      BaseTextView byYearTv = rootView.findViewById(id);
      if (byYearTv == null) {
        break missingId;
      }

      id = R.id.rv;
      BaseRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvDate;
      BaseTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      BaseTextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      // The cast requires the root to be a BaseLinearLayout; any other type throws
      // ClassCastException.
      return new FragmentRankListBinding((BaseLinearLayout) rootView, byDayTv, byMouthTv, byYearTv,
          rv, tvDate, tvEndDate);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
