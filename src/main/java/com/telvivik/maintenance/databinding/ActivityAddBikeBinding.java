/*
 * Binds the add-bike layout. It inflates the layout, looks up the commit button and the recycler
 * view by id, and returns an object holding direct references to them and to the root.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseTextView;

public final class ActivityAddBikeBinding implements ViewBinding {
    private final BaseLinearLayout rootView;

    public final BaseTextView btCommit;

    public final BaseRecyclerView vLayout;

    private ActivityAddBikeBinding(BaseLinearLayout rootView, BaseTextView btCommit, BaseRecyclerView vLayout) {
        this.rootView = rootView;
        this.btCommit = btCommit;
        this.vLayout = vLayout;
    }

    @Override
    public BaseLinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddBikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddBikeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching so that the returned view is the layout root
        // itself, then attached by hand. Passing attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_bike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddBikeBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view's id, so the error names
        // the first missing view, checked in the order btCommit then vLayout.
        missingId: {
            id = R.id.btCommit;
            BaseTextView btCommit = rootView.findViewById(id);
            if (btCommit == null) {
                break missingId;
            }

            id = R.id.vLayout;
            BaseRecyclerView vLayout = rootView.findViewById(id);
            if (vLayout == null) {
                break missingId;
            }

            // The root must be a BaseLinearLayout, or this cast throws ClassCastException.
            return new ActivityAddBikeBinding((BaseLinearLayout) rootView, btCommit, vLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
