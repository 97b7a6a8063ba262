/*
 * Gives typed access to the six required child views of activity_search_bike. They are a
 * ScanBarcodeView, a BaseEditText, a fragment container, a recycler view and two text views.
 * inflate produces the tree and passes it to bind, which resolves the ids in declaration order and
 * returns a holder only when all six are present. At the first absent id, bind throws a
 * NullPointerException that carries that id's resource name, and the later ids are never checked.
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
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.ScanBarcodeView;

public final class ActivitySearchBikeBinding implements ViewBinding {
    /**
     * Typed as BaseLinearLayout, so getRoot hands callers the concrete root type rather than a
     * plain View.
     */
    @NonNull
    private final BaseLinearLayout rootView;

    @NonNull
    public final ScanBarcodeView btScan;

    @NonNull
    public final BaseEditText etSearch;

    @NonNull
    public final FragmentContainerView fgMap;

    @NonNull
    public final BaseRecyclerView rcvSearch;

    @NonNull
    public final BaseTextView tvMyLocation;

    @NonNull
    public final BaseTextView tvTitle;

    private ActivitySearchBikeBinding(@NonNull BaseLinearLayout rootView,
            @NonNull ScanBarcodeView btScan, @NonNull BaseEditText etSearch,
            @NonNull FragmentContainerView fgMap, @NonNull BaseRecyclerView rcvSearch,
            @NonNull BaseTextView tvMyLocation, @NonNull BaseTextView tvTitle) {
        this.rootView = rootView;
        this.btScan = btScan;
        this.etSearch = etSearch;
        this.fgMap = fgMap;
        this.rcvSearch = rcvSearch;
        this.tvMyLocation = tvMyLocation;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySearchBikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The caller must place getRoot() into a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_bike, parent, false);
        // addView appends the root after the parent's existing children. This branch needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBikeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each step sets id before its lookup, so the failure path below always reports the id
            // that was just tried.
            id = R.id.btScan;
            ScanBarcodeView btScan = rootView.findViewById(id);
            if (btScan == null) {
                break missingId;
            }

            id = R.id.etSearch;
            // Here etSearch is bound as a BaseEditText, while the top-bike holder types its
            // etSearch as BaseTextView. The view in this layout must be assignable to
            // BaseEditText.
            BaseEditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.fgMap;
            FragmentContainerView fgMap = rootView.findViewById(id);
            if (fgMap == null) {
                break missingId;
            }

            id = R.id.rcvSearch;
            BaseRecyclerView rcvSearch = rootView.findViewById(id);
            if (rcvSearch == null) {
                break missingId;
            }

            id = R.id.tvMyLocation;
            BaseTextView tvMyLocation = rootView.findViewById(id);
            if (tvMyLocation == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BaseTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. This is why every field can be
            // declared NonNull.
            return new ActivitySearchBikeBinding((BaseLinearLayout) rootView, btScan, etSearch,
                    fgMap, rcvSearch, tvMyLocation, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        // An id with no resource entry would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
