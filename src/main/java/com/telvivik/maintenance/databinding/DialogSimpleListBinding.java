/*
 * Holds the title text view and the recycler view of the dialog_simple_list layout under its
 * BaseLinearLayout root. inflate builds the tree, and bind checks both ids in order. It returns
 * the holder or throws a NullPointerException naming the first id not found.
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

public final class DialogSimpleListBinding implements ViewBinding {
    @NonNull
    private final BaseLinearLayout rootView;

    @NonNull
    public final BaseTextView tvDialogTitle;

    /**
     * The field is a BaseRecyclerView; vLayout is only the id it is looked up by.
     */
    @NonNull
    public final BaseRecyclerView vLayout;

    private DialogSimpleListBinding(@NonNull BaseLinearLayout rootView,
            @NonNull BaseTextView tvDialogTitle, @NonNull BaseRecyclerView vLayout) {
        this.rootView = rootView;
        this.tvDialogTitle = tvDialogTitle;
        this.vLayout = vLayout;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the inflater derives the root's layout params from it without
        // attaching. The addView below attaches only on request, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_simple_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSimpleListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvDialogTitle;
            BaseTextView tvDialogTitle = rootView.findViewById(id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // Checked second: if both views are absent, only tvDialogTitle is named, because the
            // break happens at the first check.
            id = R.id.vLayout;
            BaseRecyclerView vLayout = rootView.findViewById(id);
            if (vLayout == null) {
                break missingId;
            }

            return new DialogSimpleListBinding((BaseLinearLayout) rootView, tvDialogTitle, vLayout);
        }
        // Converts the failing id into its full resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
