/*
 * Binds the fragment_partner_travel layout: a BaseLinearLayout root with two BaseEditText fields,
 * a BaseRecyclerView and four BaseTextView children. Both inflate overloads end in bind, which
 * resolves all seven children in a fixed order before calling the private constructor. A missing
 * child stops the walk and raises NullPointerException, so a returned binding has every field set.
 * bind can also wrap a view tree built elsewhere, as long as it has the same ids and root class.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentPartnerTravelBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseEditText coeEt;

  @NonNull
  public final BaseEditText phoneEt;

  @NonNull
  public final BaseRecyclerView rv;

  @NonNull
  public final BaseTextView searchTv;

  @NonNull
  public final BaseTextView statusTv;

  @NonNull
  public final BaseTextView tvEndDate;

  @NonNull
  public final BaseTextView tvStartDate;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentPartnerTravelBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseEditText coeEt, @NonNull BaseEditText phoneEt, @NonNull BaseRecyclerView rv,
      @NonNull BaseTextView searchTv, @NonNull BaseTextView statusTv,
      @NonNull BaseTextView tvEndDate, @NonNull BaseTextView tvStartDate) {
    this.rootView = rootView;
    this.coeEt = coeEt;
    this.phoneEt = phoneEt;
    this.rv = rv;
    this.searchTv = searchTv;
    this.statusTv = statusTv;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the result is an unattached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout params from it apply, while attaching is deferred to the check
    // below.
    View root = inflater.inflate(R.layout.fragment_partner_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerTravelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every null check jump to one error path. The current id is kept so
    // that path can name the view.
    missingId: {
      id = R.id.coeEt;
      // A view found under this id that is not a BaseEditText throws ClassCastException here.
      BaseEditText coeEt = rootView.findViewById(id);
      if (coeEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      BaseEditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.rv;
      BaseRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchTv;
      BaseTextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      BaseTextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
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

      // Reached only after all seven lookups returned non-null. The root cast throws if it is not
      // a BaseLinearLayout.
      return new FragmentPartnerTravelBinding((BaseLinearLayout) rootView, coeEt, phoneEt, rv,
          searchTv, statusTv, tvEndDate, tvStartDate);
    }
    // Reports only the first missing id. With coeEt absent, for example, no later id is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
