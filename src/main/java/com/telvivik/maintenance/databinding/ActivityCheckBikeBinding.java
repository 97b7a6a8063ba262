/*
 * Binds the check-bike layout, whose one required child is a fragment container. inflate builds
 * the view tree, and bind returns an object holding the root and that container, or throws when
 * the container is absent.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;

public final class ActivityCheckBikeBinding implements ViewBinding {
    private final BaseLinearLayout rootView;

    public final FragmentContainerView fg;

    private ActivityCheckBikeBinding(BaseLinearLayout rootView, FragmentContainerView fg) {
        this.rootView = rootView;
        this.fg = fg;
    }

    @Override
    public BaseLinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCheckBikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCheckBikeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so bind always receives the
        // layout root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_check_bike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCheckBikeBinding bind(View rootView) {
        // With a single view there is no labelled block, and a failed lookup goes straight to the
        // exception that names the resource.
        int id = R.id.fg;
        FragmentContainerView fg = rootView.findViewById(id);
        if (fg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a BaseLinearLayout.
        return new ActivityCheckBikeBinding((BaseLinearLayout) rootView, fg);
    }
}
