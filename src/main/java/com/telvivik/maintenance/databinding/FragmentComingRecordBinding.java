/*
 * Resolves the views of the fragment_coming_record layout, four BaseTextView items and one
 * BaseRecyclerView, into a binding object. The inflate overloads inflate the layout and call bind.
 * bind checks each id in order and constructs the binding only when all five were found; otherwise
 * it throws NullPointerException naming the first one that was not.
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

public final class FragmentComingRecordBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseTextView batteryTv;

  public final BaseTextView otherTv;

  public final BaseTextView partsTv;

  public final BaseRecyclerView rv;

  public final BaseTextView withdrawTv;

  private FragmentComingRecordBinding(BaseLinearLayout rootView, BaseTextView batteryTv,
      BaseTextView otherTv, BaseTextView partsTv, BaseRecyclerView rv, BaseTextView withdrawTv) {
    this.rootView = rootView;
    this.batteryTv = batteryTv;
    this.otherTv = otherTv;
    this.partsTv = partsTv;
    this.rv = rv;
    this.withdrawTv = withdrawTv;
  }

  /**
   * Returns the same view that was given to bind, already typed as BaseLinearLayout, so callers
   * need no cast.
   */
  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  public static FragmentComingRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentComingRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent only controls the addView call below; the inflater itself never attaches, so
    // the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_coming_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself can match an id, because findViewById checks the view it is called on before
   * its children.
   */
  public static FragmentComingRecordBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.batteryTv;
      BaseTextView batteryTv = rootView.findViewById(id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.otherTv;
      BaseTextView otherTv = rootView.findViewById(id);
      if (otherTv == null) {
        break missingId;
      }

      id = R.id.partsTv;
      BaseTextView partsTv = rootView.findViewById(id);
      if (partsTv == null) {
        break missingId;
      }

      id = R.id.rv;
      BaseRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.withdrawTv;
      BaseTextView withdrawTv = rootView.findViewById(id);
      if (withdrawTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so the constructor never receives null.
      return new FragmentComingRecordBinding((BaseLinearLayout) rootView, batteryTv, otherTv,
          partsTv, rv, withdrawTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
