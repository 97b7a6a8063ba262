/*
 * Binds activity_put_bike to typed fields: a commit text view, a recycler view, a title text view
 * and a PutBikeListView, with the root held as a BaseLinearLayout. inflate builds the view tree
 * and delegates to bind. bind resolves each id in turn and throws a NullPointerException naming
 * the first id it cannot find. The title's id is taken from the com.pay.library R class, not this
 * module's, so the layout must give that view that library's id.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.PutBikeListView;

public final class ActivityPutBikeBinding implements ViewBinding {
    @NonNull
    private final BaseLinearLayout rootView;

    @NonNull
    public final BaseTextView btCommit;

    @NonNull
    public final BaseRecyclerView rvParks;

    @NonNull
    public final BaseTextView title;

    @NonNull
    public final PutBikeListView vLayout;

    private ActivityPutBikeBinding(@NonNull BaseLinearLayout rootView,
            @NonNull BaseTextView btCommit, @NonNull BaseRecyclerView rvParks,
            @NonNull BaseTextView title, @NonNull PutBikeListView vLayout) {
        this.rootView = rootView;
        this.btCommit = btCommit;
        this.rvParks = rvParks;
        this.title = title;
        this.vLayout = vLayout;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPutBikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params are derived for the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPutBikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root itself, which bind
        // needs. With true it would return the parent.
        View root = inflater.inflate(R.layout.activity_put_bike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPutBikeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btCommit;
            BaseTextView btCommit = rootView.findViewById(id);
            if (btCommit == null) {
                break missingId;
            }

            id = R.id.rvParks;
            BaseRecyclerView rvParks = rootView.findViewById(id);
            if (rvParks == null) {
                break missingId;
            }

            // If the title view in the layout uses a different id, binding fails here even when
            // every other view is present.
            id = com.pay.library.R.id.title;
            BaseTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vLayout;
            // findViewById's result is assigned to PutBikeListView. A view of an unrelated type
            // with this id causes a ClassCastException rather than the missing-view exception.
            PutBikeListView vLayout = rootView.findViewById(id);
            if (vLayout == null) {
                break missingId;
            }

            // The cast of rootView comes only after all four children are found, so a root of the
            // wrong type is detected last.
            return new ActivityPutBikeBinding((BaseLinearLayout) rootView, btCommit, rvParks, title,
                    vLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
