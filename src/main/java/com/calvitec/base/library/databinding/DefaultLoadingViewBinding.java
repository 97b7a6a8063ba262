/*
 * Binds the default loading layout. inflate creates the layout, and bind finds its single message
 * TextView and keeps it beside the root. SwitchView keeps the result in createLoadingView and
 * writes LoadingBean messages into loadingMessageTv.
 */
package com.calvitec.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calvitec.base.library.R;
import com.calvitec.mvvm.widget.BaseLinearLayout;

public final class DefaultLoadingViewBinding implements ViewBinding {
    private final BaseLinearLayout rootView;

    public final TextView loadingMessageTv;

    private DefaultLoadingViewBinding(BaseLinearLayout rootView, TextView loadingMessageTv) {
        this.rootView = rootView;
        this.loadingMessageTv = loadingMessageTv;
    }

    @Override
    public BaseLinearLayout getRoot() {
        return rootView;
    }

    public static DefaultLoadingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DefaultLoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params, then added to parent only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.default_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DefaultLoadingViewBinding bind(View rootView) {
        int id = R.id.loadingMessageTv;
        TextView loadingMessageTv = rootView.findViewById(id);
        // A layout without this id fails right here, and the message names the missing resource.
        if (loadingMessageTv == null) {
            throw new NullPointerException("Missing required view with ID: "
                                                   .concat(rootView.getResources().getResourceName(id)));
        }

        // The root must be a BaseLinearLayout, or the cast throws ClassCastException.
        return new DefaultLoadingViewBinding((BaseLinearLayout) rootView, loadingMessageTv);
    }
}
