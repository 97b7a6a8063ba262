/*
 * Binds the maintenance info layout, thirteen child views including two action text views, a map
 * fragment container and a photo list view, to final fields. inflate builds the tree and
 * optionally adds it to a parent before calling bind. bind looks up each child in a fixed order
 * and builds the binding only when every one is found. The title lookup takes its ID from a
 * different package than the other IDs, so that lookup depends on a resource declared outside this
 * package.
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
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.TakePhotoListView;

public final class FragmentMaintainInfoBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btDealOrder;

  @NonNull
  public final BaseTextView btGrabAnOrder;

  /**
   * Only a container for a fragment; nothing here puts a map fragment in it.
   */
  @NonNull
  public final FragmentContainerView fgMap;

  /**
   * Project view type from the view package; bind casts the view under this ID to
   * TakePhotoListView, so any other class there throws ClassCastException.
   */
  @NonNull
  public final TakePhotoListView takePhotoView;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final BaseTextView tvAddress;

  @NonNull
  public final BaseTextView tvDealDetail;

  @NonNull
  public final BaseTextView tvExceptionHandling;

  @NonNull
  public final BaseTextView tvOrderNum;

  @NonNull
  public final BaseTextView tvStatus;

  @NonNull
  public final BaseTextView tvSysCode;

  @NonNull
  public final BaseTextView tvWorkDes;

  @NonNull
  public final BaseTextView tvWorkDesServer;

  /**
   * Private; every argument has already been checked for null by bind.
   */
  private FragmentMaintainInfoBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btDealOrder, @NonNull BaseTextView btGrabAnOrder,
      @NonNull FragmentContainerView fgMap, @NonNull TakePhotoListView takePhotoView,
      @NonNull BaseTextView title, @NonNull BaseTextView tvAddress,
      @NonNull BaseTextView tvDealDetail, @NonNull BaseTextView tvExceptionHandling,
      @NonNull BaseTextView tvOrderNum, @NonNull BaseTextView tvStatus,
      @NonNull BaseTextView tvSysCode, @NonNull BaseTextView tvWorkDes,
      @NonNull BaseTextView tvWorkDesServer) {
    this.rootView = rootView;
    this.btDealOrder = btDealOrder;
    this.btGrabAnOrder = btGrabAnOrder;
    this.fgMap = fgMap;
    this.takePhotoView = takePhotoView;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvDealDetail = tvDealDetail;
    this.tvExceptionHandling = tvExceptionHandling;
    this.tvOrderNum = tvOrderNum;
    this.tvStatus = tvStatus;
    this.tvSysCode = tvSysCode;
    this.tvWorkDes = tvWorkDes;
    this.tvWorkDesServer = tvWorkDesServer;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching, so parent only supplies layout parameters; when
   * attachToParent is true the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static FragmentMaintainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maintain_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintainInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // A failed lookup leaves id set to the ID that failed. For example, if tvStatus is absent, the
    // nine lookups before it succeed and the throw names tvStatus's resource.
    missingId: {
      id = R.id.btDealOrder;
      BaseTextView btDealOrder = rootView.findViewById(id);
      if (btDealOrder == null) {
        break missingId;
      }

      id = R.id.btGrabAnOrder;
      BaseTextView btGrabAnOrder = rootView.findViewById(id);
      if (btGrabAnOrder == null) {
        break missingId;
      }

      id = R.id.fgMap;
      FragmentContainerView fgMap = rootView.findViewById(id);
      if (fgMap == null) {
        break missingId;
      }

      id = R.id.takePhotoView;
      TakePhotoListView takePhotoView = rootView.findViewById(id);
      if (takePhotoView == null) {
        break missingId;
      }

      // This ID comes from a different package's resource class than the others, so a title view
      // in this layout must carry that shared ID to be found.
      id = com.pay.library.R.id.title;
      BaseTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      BaseTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDealDetail;
      BaseTextView tvDealDetail = rootView.findViewById(id);
      if (tvDealDetail == null) {
        break missingId;
      }

      id = R.id.tvExceptionHandling;
      BaseTextView tvExceptionHandling = rootView.findViewById(id);
      if (tvExceptionHandling == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      BaseTextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      BaseTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSysCode;
      BaseTextView tvSysCode = rootView.findViewById(id);
      if (tvSysCode == null) {
        break missingId;
      }

      id = R.id.tvWorkDes;
      BaseTextView tvWorkDes = rootView.findViewById(id);
      if (tvWorkDes == null) {
        break missingId;
      }

      id = R.id.tvWorkDesServer;
      BaseTextView tvWorkDesServer = rootView.findViewById(id);
      if (tvWorkDesServer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must be a BaseLinearLayout for
      // this cast.
      return new FragmentMaintainInfoBinding((BaseLinearLayout) rootView, btDealOrder,
          btGrabAnOrder, fgMap, takePhotoView, title, tvAddress, tvDealDetail, tvExceptionHandling,
          tvOrderNum, tvStatus, tvSysCode, tvWorkDes, tvWorkDesServer);
    }
    // The message uses the full resource name; for the title lookup that name carries the other
    // package, not this app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
