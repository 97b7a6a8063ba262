/*
 * Holds direct references to the seven required views of activity_order_list and to its
 * BaseLinearLayout root. There is a fragment container, a control linear layout, two recycler
 * views and three text views. Callers get an instance from inflate, which inflates the layout and
 * hands the tree to bind, or they call bind on a tree that is already inflated. bind looks each
 * view up in a fixed order and stops at the first one that is absent, so only that one is
 * reported.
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

public final class ActivityOrderListBinding implements ViewBinding {
    @NonNull
    private final BaseLinearLayout rootView;

    @NonNull
    public final FragmentContainerView fgOrderList;

    @NonNull
    public final BaseLinearLayout llControl;

    @NonNull
    public final BaseRecyclerView rcvCat;

    @NonNull
    public final BaseRecyclerView rcvStatus;

    @NonNull
    public final BaseTextView tvBigTitle;

    @NonNull
    public final BaseTextView tvEndDate;

    @NonNull
    public final BaseTextView tvStartDate;

    private ActivityOrderListBinding(@NonNull BaseLinearLayout rootView,
            @NonNull FragmentContainerView fgOrderList, @NonNull BaseLinearLayout llControl,
            @NonNull BaseRecyclerView rcvCat, @NonNull BaseRecyclerView rcvStatus,
            @NonNull BaseTextView tvBigTitle, @NonNull BaseTextView tvEndDate,
            @NonNull BaseTextView tvStartDate) {
        this.rootView = rootView;
        this.fgOrderList = fgOrderList;
        this.llControl = llControl;
        this.rcvCat = rcvCat;
        this.rcvStatus = rcvStatus;
        this.tvBigTitle = tvBigTitle;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToRoot false, the inflater applies the parent's layout params to
        // the root without adding it. The explicit addView below then attaches it, so
        // attachToParent true with a null parent would fail there.
        View root = inflater.inflate(R.layout.activity_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it identifies the
        // view that was not found.
        int id;
        missingId:
        {
            // The lookup order decides which view is reported. If both fgOrderList and tvEndDate
            // are absent, the break happens here and only fgOrderList is named.
            id = R.id.fgOrderList;
            FragmentContainerView fgOrderList = rootView.findViewById(id);
            if (fgOrderList == null) {
                break missingId;
            }

            id = R.id.llControl;
            BaseLinearLayout llControl = rootView.findViewById(id);
            if (llControl == null) {
                break missingId;
            }

            id = R.id.rcvCat;
            BaseRecyclerView rcvCat = rootView.findViewById(id);
            if (rcvCat == null) {
                break missingId;
            }

            id = R.id.rcvStatus;
            BaseRecyclerView rcvStatus = rootView.findViewById(id);
            if (rcvStatus == null) {
                break missingId;
            }

            id = R.id.tvBigTitle;
            BaseTextView tvBigTitle = rootView.findViewById(id);
            if (tvBigTitle == null) {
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

            // The constructor arguments follow the declaration order of the fields. Swapping
            // rcvCat and rcvStatus, or any two of the text views, would still compile.
            return new ActivityOrderListBinding((BaseLinearLayout) rootView, fgOrderList,
                    llControl, rcvCat, rcvStatus, tvBigTitle, tvEndDate, tvStartDate);
        }
        // Example: if llControl is absent, id still equals R.id.llControl, and the message ends
        // with a resource name of the form package:id/llControl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
