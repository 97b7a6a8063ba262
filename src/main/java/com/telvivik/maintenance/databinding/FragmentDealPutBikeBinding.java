/*
 * Exposes four required views of the fragment_deal_put_bike layout, including a PutBikeListView,
 * as final fields. inflate builds the layout and calls bind, which resolves each id. bind
 * constructs the binding only if all four are present; otherwise it throws with the name of the
 * first absent one.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.PutBikeListView;

public final class FragmentDealPutBikeBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseTextView btCommit;

  public final BaseTextView title;

  public final BaseTextView tvSelectPark;

  public final PutBikeListView vLayout;

  private FragmentDealPutBikeBinding(BaseLinearLayout rootView, BaseTextView btCommit,
      BaseTextView title, BaseTextView tvSelectPark, PutBikeListView vLayout) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.title = title;
    this.tvSelectPark = tvSelectPark;
    this.vLayout = vLayout;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDealPutBikeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout params but attached only through addView, and
   * only when attachToParent is true. A null parent with true throws there.
   */
  public static FragmentDealPutBikeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deal_put_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDealPutBikeBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.btCommit;
      BaseTextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      // Unlike the other lookups, title uses an id from a different package's R class, so the
      // layout's title view must carry the id from that class.
      id = com.pay.library.R.id.title;
      BaseTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSelectPark;
      BaseTextView tvSelectPark = rootView.findViewById(id);
      if (tvSelectPark == null) {
        break missingId;
      }

      id = R.id.vLayout;
      PutBikeListView vLayout = rootView.findViewById(id);
      if (vLayout == null) {
        break missingId;
      }

      return new FragmentDealPutBikeBinding((BaseLinearLayout) rootView, btCommit, title,
          tvSelectPark, vLayout);
    }
    // For example, when tvSelectPark is absent after btCommit and title resolved, id holds
    // R.id.tvSelectPark and vLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
