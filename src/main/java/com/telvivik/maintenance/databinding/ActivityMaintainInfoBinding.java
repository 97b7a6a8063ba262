/*
 * Gives typed access to the activity_maintain_info layout: its BaseLinearLayout root and the one
 * required FragmentContainerView inside it. Both inflate overloads end in bind, which finds the
 * container by id and then either builds the holder or throws a NullPointerException that names
 * the missing id. Every field is final and is set once by the private constructor.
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

public final class ActivityMaintainInfoBinding implements ViewBinding {
    @NonNull
    private final BaseLinearLayout rootView;

    @NonNull
    public final FragmentContainerView fgMaintainInfo;

    private ActivityMaintainInfoBinding(@NonNull BaseLinearLayout rootView,
            @NonNull FragmentContainerView fgMaintainInfo) {
        this.rootView = rootView;
        this.fgMaintainInfo = fgMaintainInfo;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMaintainInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaintainInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can derive the root's layout params. Attaching is
        // done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_maintain_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaintainInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fgMaintainInfo;
            FragmentContainerView fgMaintainInfo = rootView.findViewById(id);
            if (fgMaintainInfo == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a BaseLinearLayout. Any other root type
            // fails here with a ClassCastException, not with the missing-view exception.
            return new ActivityMaintainInfoBinding((BaseLinearLayout) rootView, fgMaintainInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
