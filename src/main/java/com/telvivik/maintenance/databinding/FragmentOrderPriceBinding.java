/*
 * Wraps the fragment_order_price layout, whose root is a recycler view with no bound children, so
 * getRoot is the only view this class exposes and bind does just a null check and a cast.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseRecyclerView;

public final class FragmentOrderPriceBinding implements ViewBinding {
  @NonNull
  private final BaseRecyclerView rootView;

  private FragmentOrderPriceBinding(@NonNull BaseRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BaseRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the recycler view; any parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_order_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPriceBinding bind(@NonNull View rootView) {
    // Checked explicitly because nothing else here would reject null: the cast accepts it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new FragmentOrderPriceBinding((BaseRecyclerView) rootView);
  }
}
