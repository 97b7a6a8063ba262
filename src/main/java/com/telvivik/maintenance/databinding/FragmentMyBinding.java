/*
 * Inflates the fragment_my layout and keeps typed, final references to twelve views found inside
 * it plus the scroll-view root, so callers reach views as fields instead of by ID. Both inflate
 * overloads end in bind, which runs each lookup once in a fixed order. bind either returns a fully
 * populated instance or throws with the resource name of the first ID it could not find. The root
 * is reachable twice, through getRoot and through vLayoutMine.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseImageView;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseNestedScrollView;
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseShapeableImageView;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.InAndOutComingView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the incoming view to this type, so
   * binding any other root type throws ClassCastException.
   */
  @NonNull
  private final BaseNestedScrollView rootView;

  @NonNull
  public final InAndOutComingView comingProgress;

  @NonNull
  public final BaseShapeableImageView ivHead;

  @NonNull
  public final BaseImageView ivSetting;

  @NonNull
  public final BaseLinearLayout llWithdraw;

  @NonNull
  public final BaseRecyclerView rcvMenu1;

  @NonNull
  public final BaseRecyclerView rcvMenu2;

  @NonNull
  public final BaseRecyclerView rcvMenu3;

  @NonNull
  public final View topBg;

  @NonNull
  public final BaseTextView tvInComing;

  @NonNull
  public final TextView tvInComingCase;

  @NonNull
  public final BaseTextView tvName;

  @NonNull
  public final BaseTextView tvOutComing;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final BaseNestedScrollView vLayoutMine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMyBinding(@NonNull BaseNestedScrollView rootView,
      @NonNull InAndOutComingView comingProgress, @NonNull BaseShapeableImageView ivHead,
      @NonNull BaseImageView ivSetting, @NonNull BaseLinearLayout llWithdraw,
      @NonNull BaseRecyclerView rcvMenu1, @NonNull BaseRecyclerView rcvMenu2,
      @NonNull BaseRecyclerView rcvMenu3, @NonNull View topBg, @NonNull BaseTextView tvInComing,
      @NonNull TextView tvInComingCase, @NonNull BaseTextView tvName,
      @NonNull BaseTextView tvOutComing, @NonNull BaseNestedScrollView vLayoutMine) {
    this.rootView = rootView;
    this.comingProgress = comingProgress;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.llWithdraw = llWithdraw;
    this.rcvMenu1 = rcvMenu1;
    this.rcvMenu2 = rcvMenu2;
    this.rcvMenu3 = rcvMenu3;
    this.topBg = topBg;
    this.tvInComing = tvInComing;
    this.tvInComingCase = tvInComingCase;
    this.tvName = tvName;
    this.tvOutComing = tvOutComing;
    this.vLayoutMine = vLayoutMine;
  }

  @Override
  @NonNull
  public BaseNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into LayoutParams, so whoever
    // adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root, not the parent; a non-null
    // parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; passing true with a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID, looks it up and breaks on null; the success path returns inside the
    // block, so falling out of it always means a view was missing. Example: if ivSetting is
    // absent, id is R.id.ivSetting when the message is built.
    missingId: {
      id = R.id.comingProgress;
      // findViewById checks rootView and its descendants; a found view of the wrong class fails
      // this assignment with ClassCastException instead of reaching the null check.
      InAndOutComingView comingProgress = rootView.findViewById(id);
      if (comingProgress == null) {
        break missingId;
      }

      id = R.id.ivHead;
      BaseShapeableImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      BaseImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      BaseLinearLayout llWithdraw = rootView.findViewById(id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.rcvMenu1;
      BaseRecyclerView rcvMenu1 = rootView.findViewById(id);
      if (rcvMenu1 == null) {
        break missingId;
      }

      id = R.id.rcvMenu2;
      BaseRecyclerView rcvMenu2 = rootView.findViewById(id);
      if (rcvMenu2 == null) {
        break missingId;
      }

      id = R.id.rcvMenu3;
      BaseRecyclerView rcvMenu3 = rootView.findViewById(id);
      if (rcvMenu3 == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvInComing;
      BaseTextView tvInComing = rootView.findViewById(id);
      if (tvInComing == null) {
        break missingId;
      }

      id = R.id.tvInComingCase;
      TextView tvInComingCase = rootView.findViewById(id);
      if (tvInComingCase == null) {
        break missingId;
      }

      id = R.id.tvName;
      BaseTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOutComing;
      BaseTextView tvOutComing = rootView.findViewById(id);
      if (tvOutComing == null) {
        break missingId;
      }

      BaseNestedScrollView vLayoutMine = (BaseNestedScrollView) rootView;

      return new FragmentMyBinding((BaseNestedScrollView) rootView, comingProgress, ivHead, ivSetting,
          llWithdraw, rcvMenu1, rcvMenu2, rcvMenu3, topBg, tvInComing, tvInComingCase, tvName,
          tvOutComing, vLayoutMine);
    }
    // Turns the numeric ID into its resource name for the message; because checks stop at the
    // first null, only that one missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
