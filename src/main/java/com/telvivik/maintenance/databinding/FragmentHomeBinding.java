/*
 * Binds the home screen layout to typed fields. inflate builds the view tree from the layout
 * resource, adds it to a parent if asked, then hands it to bind. bind looks up sixteen child views
 * by ID and passes them, with the root, to the private constructor. bind stops at the first ID it
 * cannot find, so any binding it returns has every field non-null. All fields are final and set
 * once, so an instance stays tied to the single view tree it was built from.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseImageView;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseShapeableImageView;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is private and is read through getRoot, which returns the same view object that was
   * passed to bind.
   */
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView etSearch;

  /**
   * Holds a container view for a child fragment; nothing in this class places a fragment in it,
   * the binding only keeps the reference.
   */
  @NonNull
  public final FragmentContainerView homeMapFg;

  @NonNull
  public final FragmentContainerView homeOrderFg;

  @NonNull
  public final BaseShapeableImageView ivHead;

  @NonNull
  public final BaseImageView ivMessage;

  @NonNull
  public final BaseTextView tvAddBike;

  @NonNull
  public final BaseTextView tvAddress;

  @NonNull
  public final BaseTextView tvAskForLeave;

  @NonNull
  public final BaseTextView tvCheckBike;

  @NonNull
  public final BaseTextView tvDispatch;

  @NonNull
  public final BaseTextView tvMaintain;

  @NonNull
  public final BaseTextView tvOrderList;

  @NonNull
  public final BaseTextView tvPutBike;

  @NonNull
  public final BaseTextView tvWaitDeal;

  @NonNull
  public final BaseTextView tvWaitOrders;

  @NonNull
  public final BaseTextView tvWeather;

  /**
   * Private, so instances come only from bind, and bind has already checked every argument for
   * null before calling it.
   */
  private FragmentHomeBinding(@NonNull BaseLinearLayout rootView, @NonNull BaseTextView etSearch,
      @NonNull FragmentContainerView homeMapFg, @NonNull FragmentContainerView homeOrderFg,
      @NonNull BaseShapeableImageView ivHead, @NonNull BaseImageView ivMessage,
      @NonNull BaseTextView tvAddBike, @NonNull BaseTextView tvAddress,
      @NonNull BaseTextView tvAskForLeave, @NonNull BaseTextView tvCheckBike,
      @NonNull BaseTextView tvDispatch, @NonNull BaseTextView tvMaintain,
      @NonNull BaseTextView tvOrderList, @NonNull BaseTextView tvPutBike,
      @NonNull BaseTextView tvWaitDeal, @NonNull BaseTextView tvWaitOrders,
      @NonNull BaseTextView tvWeather) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.homeMapFg = homeMapFg;
    this.homeOrderFg = homeOrderFg;
    this.ivHead = ivHead;
    this.ivMessage = ivMessage;
    this.tvAddBike = tvAddBike;
    this.tvAddress = tvAddress;
    this.tvAskForLeave = tvAskForLeave;
    this.tvCheckBike = tvCheckBike;
    this.tvDispatch = tvDispatch;
    this.tvMaintain = tvMaintain;
    this.tvOrderList = tvOrderList;
    this.tvPutBike = tvPutBike;
    this.tvWaitDeal = tvWaitDeal;
    this.tvWaitOrders = tvWaitOrders;
    this.tvWeather = tvWeather;
  }

  /**
   * Narrows the ViewBinding return type to BaseLinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the new root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies layout parameters, then adds the
   * root itself when attachToParent is set; bind runs on the new root in both cases. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an ID must also match the field's type: the generic findViewById result is
   * cast on assignment, so a mismatch throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor call, and id
    // still holds the ID that failed. For example, if tvAddBike is absent, the first five lookups
    // succeed, id equals R.id.tvAddBike, and the throw below names that resource.
    missingId: {
      id = R.id.etSearch;
      BaseTextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.homeMapFg;
      FragmentContainerView homeMapFg = rootView.findViewById(id);
      if (homeMapFg == null) {
        break missingId;
      }

      id = R.id.homeOrderFg;
      FragmentContainerView homeOrderFg = rootView.findViewById(id);
      if (homeOrderFg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      BaseShapeableImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      BaseImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tvAddBike;
      BaseTextView tvAddBike = rootView.findViewById(id);
      if (tvAddBike == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      BaseTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAskForLeave;
      BaseTextView tvAskForLeave = rootView.findViewById(id);
      if (tvAskForLeave == null) {
        break missingId;
      }

      id = R.id.tvCheckBike;
      BaseTextView tvCheckBike = rootView.findViewById(id);
      if (tvCheckBike == null) {
        break missingId;
      }

      id = R.id.tvDispatch;
      BaseTextView tvDispatch = rootView.findViewById(id);
      if (tvDispatch == null) {
        break missingId;
      }

      id = R.id.tvMaintain;
      BaseTextView tvMaintain = rootView.findViewById(id);
      if (tvMaintain == null) {
        break missingId;
      }

      id = R.id.tvOrderList;
      BaseTextView tvOrderList = rootView.findViewById(id);
      if (tvOrderList == null) {
        break missingId;
      }

      id = R.id.tvPutBike;
      BaseTextView tvPutBike = rootView.findViewById(id);
      if (tvPutBike == null) {
        break missingId;
      }

      id = R.id.tvWaitDeal;
      BaseTextView tvWaitDeal = rootView.findViewById(id);
      if (tvWaitDeal == null) {
        break missingId;
      }

      id = R.id.tvWaitOrders;
      BaseTextView tvWaitOrders = rootView.findViewById(id);
      if (tvWaitOrders == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      BaseTextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root itself must be a
      // BaseLinearLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((BaseLinearLayout) rootView, etSearch, homeMapFg, homeOrderFg,
          ivHead, ivMessage, tvAddBike, tvAddress, tvAskForLeave, tvCheckBike, tvDispatch,
          tvMaintain, tvOrderList, tvPutBike, tvWaitDeal, tvWaitOrders, tvWeather);
    }
    // Turns the numeric ID into its full resource name of the form package:type/entry, so the
    // message names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
