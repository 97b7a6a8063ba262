/*
 * Holds the seven required views of the fragment_complaint layout, including a ComplaintListView,
 * as final public fields. The inflate overloads produce the root view and delegate to bind. bind
 * searches each id in field order and either passes all seven to the private constructor or throws
 * at the first one not found, so a binding never holds a null view. The root must be a
 * BaseLinearLayout.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.ComplaintListView;

public final class FragmentComplaintBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseTextView aTv;

  public final BaseTextView bTv;

  public final BaseTextView btCommit;

  public final BaseTextView cTv;

  public final BaseTextView dTv;

  public final BaseEditText descEt;

  public final ComplaintListView vLayout;

  private FragmentComplaintBinding(BaseLinearLayout rootView, BaseTextView aTv, BaseTextView bTv,
      BaseTextView btCommit, BaseTextView cTv, BaseTextView dTv, BaseEditText descEt,
      ComplaintListView vLayout) {
    this.rootView = rootView;
    this.aTv = aTv;
    this.bTv = bTv;
    this.btCommit = btCommit;
    this.cTv = cTv;
    this.dTv = dTv;
    this.descEt = descEt;
    this.vLayout = vLayout;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate: parent is null and attachToParent false, so the addView
   * branch is skipped.
   */
  public static FragmentComplaintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added as the last child of parent before bind runs, so
   * the view stays in parent even if bind then throws.
   */
  public static FragmentComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentComplaintBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.aTv;
      BaseTextView aTv = rootView.findViewById(id);
      if (aTv == null) {
        break missingId;
      }

      id = R.id.bTv;
      BaseTextView bTv = rootView.findViewById(id);
      if (bTv == null) {
        break missingId;
      }

      id = R.id.btCommit;
      BaseTextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.cTv;
      BaseTextView cTv = rootView.findViewById(id);
      if (cTv == null) {
        break missingId;
      }

      id = R.id.dTv;
      BaseTextView dTv = rootView.findViewById(id);
      if (dTv == null) {
        break missingId;
      }

      id = R.id.descEt;
      BaseEditText descEt = rootView.findViewById(id);
      if (descEt == null) {
        break missingId;
      }

      id = R.id.vLayout;
      // The type is fixed as ComplaintListView here, so a layout element of another class under
      // this id fails with ClassCastException.
      ComplaintListView vLayout = rootView.findViewById(id);
      if (vLayout == null) {
        break missingId;
      }

      return new FragmentComplaintBinding((BaseLinearLayout) rootView, aTv, bTv, btCommit, cTv, dTv,
          descEt, vLayout);
    }
    // For example, if descEt is absent but every earlier view was found, id holds R.id.descEt and
    // vLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
