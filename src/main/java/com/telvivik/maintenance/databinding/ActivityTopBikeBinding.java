/*
 * Binds activity_top_bike to its six required children under a BaseLinearLayout root. They are a
 * ScanBarcodeView, an etSearch view typed as BaseTextView, a fragment container, a recycler view
 * and two more text views. The ids and lookup order match the search-bike holder, but etSearch is
 * declared with a different type there. inflate builds the tree and bind resolves the ids in
 * order, throwing a NullPointerException that names the first absent one.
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
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.ScanBarcodeView;

public final class ActivityTopBikeBinding implements ViewBinding {
    @NonNull
    private final BaseLinearLayout rootView;

    @NonNull
    public final ScanBarcodeView btScan;

    /**
     * Declared as BaseTextView. Callers get only that type's API for this view, whatever subclass
     * the layout uses.
     */
    @NonNull
    public final BaseTextView etSearch;

    @NonNull
    public final FragmentContainerView fgMap;

    @NonNull
    public final BaseRecyclerView rcvSearch;

    @NonNull
    public final BaseTextView tvMyLocation;

    @NonNull
    public final BaseTextView tvTitle;

    /**
     * Parameters follow the field order. bind must pass its locals in exactly this sequence, and
     * three of them share the BaseTextView type.
     */
    private ActivityTopBikeBinding(@NonNull BaseLinearLayout rootView,
            @NonNull ScanBarcodeView btScan, @NonNull BaseTextView etSearch,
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
    public static ActivityTopBikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopBikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself. That keeps the returned view as the
        // layout's own root so bind can search it.
        View root = inflater.inflate(R.layout.activity_top_bike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopBikeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The first lookup: an absent btScan is reported even if later views are also absent.
            id = R.id.btScan;
            ScanBarcodeView btScan = rootView.findViewById(id);
            if (btScan == null) {
                break missingId;
            }

            id = R.id.etSearch;
            BaseTextView etSearch = rootView.findViewById(id);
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

            // Reached only when all six views were found. The cast of rootView can still throw if
            // the layout root is not a BaseLinearLayout.
            return new ActivityTopBikeBinding((BaseLinearLayout) rootView, btScan, etSearch, fgMap,
                    rcvSearch, tvMyLocation, tvTitle);
        }
        // The message uses the resource name of the last id tried, for example one ending in
        // id/fgMap when only the fragment container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
