/*
 * Binds the home order panel layout. inflate turns the layout into a view tree and optionally
 * attaches it, and bind resolves eight child views, a switch, a recycler view, a title and five
 * image views, in a fixed order. bind hands them, with the root, to the private constructor.
 * Lookups stop at the first missing ID, so a returned binding never holds a null field. The
 * binding only stores references; it sets no listeners, adapters or text.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.base.library.SwitchView;
import com.calvitec.mvvm.widget.BaseImageView;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentHomeOrderBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseImageView ivBattery;

  @NonNull
  public final BaseImageView ivCheck;

  @NonNull
  public final BaseImageView ivNotify;

  @NonNull
  public final BaseImageView ivOther;

  /**
   * Comes from a different package than the Base widgets, and bind requires that exact class under
   * this ID or the assignment there throws ClassCastException.
   */
  @NonNull
  public final SwitchView switchView;

  /**
   * Declared as an image view, so bind casts whatever view carries this ID to BaseImageView.
   */
  @NonNull
  public final BaseImageView tvExpand;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * No adapter or layout manager is set here; the binding only exposes the recycler view.
   */
  @NonNull
  public final BaseRecyclerView vLayout;

  private FragmentHomeOrderBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseImageView ivBattery, @NonNull BaseImageView ivCheck,
      @NonNull BaseImageView ivNotify, @NonNull BaseImageView ivOther,
      @NonNull SwitchView switchView, @NonNull BaseImageView tvExpand,
      @NonNull BaseTextView tvTitle, @NonNull BaseRecyclerView vLayout) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivCheck = ivCheck;
    this.ivNotify = ivNotify;
    this.ivOther = ivOther;
    this.switchView = switchView;
    this.tvExpand = tvExpand;
    this.tvTitle = tvTitle;
    this.vLayout = vLayout;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only provides layout parameters; when attachToParent is
   * true the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static FragmentHomeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out with id holding the failing ID. For example, if switchView is
    // absent, the four image views before it were found and the throw names R.id.switchView.
    missingId: {
      id = R.id.ivBattery;
      BaseImageView ivBattery = rootView.findViewById(id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      BaseImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivNotify;
      BaseImageView ivNotify = rootView.findViewById(id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.ivOther;
      BaseImageView ivOther = rootView.findViewById(id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchView switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      BaseImageView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLayout;
      BaseRecyclerView vLayout = rootView.findViewById(id);
      if (vLayout == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; a root that is not a BaseLinearLayout fails
      // this cast with ClassCastException.
      return new FragmentHomeOrderBinding((BaseLinearLayout) rootView, ivBattery, ivCheck, ivNotify,
          ivOther, switchView, tvExpand, tvTitle, vLayout);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
