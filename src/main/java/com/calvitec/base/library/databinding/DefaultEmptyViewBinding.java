/*
 * Binds the views of the default empty-state layout. inflate creates the layout and passes its
 * root to bind, which finds the image, hint text, guideline and retry text by id and keeps them as
 * fields beside the root. SwitchView.createOtherView uses this binding to reach those views when
 * it applies an EmptyInfo.
 */
package com.calvitec.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import com.calvitec.base.library.R;
import com.calvitec.mvvm.widget.BaseImageView;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class DefaultEmptyViewBinding implements ViewBinding {
    private final BaseLinearLayout rootView;

    public final BaseImageView emptyHintIv;

    public final BaseTextView emptyHintTv;

    public final Guideline guideline;

    public final BaseTextView tvRetry;

    private DefaultEmptyViewBinding(BaseLinearLayout rootView, BaseImageView emptyHintIv, BaseTextView emptyHintTv,
            Guideline guideline, BaseTextView tvRetry) {
        this.rootView = rootView;
        this.emptyHintIv = emptyHintIv;
        this.emptyHintTv = emptyHintTv;
        this.guideline = guideline;
        this.tvRetry = tvRetry;
    }

    @Override
    public BaseLinearLayout getRoot() {
        return rootView;
    }

    public static DefaultEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach false so the root gets the parent's layout params;
     * when attachToParent is true, the root is then added by hand, which needs a non-null parent.
     */
    public static DefaultEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.default_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DefaultEmptyViewBinding bind(View rootView) {
        int id;
        // id always holds the id looked up last. When a lookup fails and control leaves the
        // labelled block, the exception names the first missing view, checked in the order
        // emptyHintIv, emptyHintTv, guideline, tvRetry.
        missingId: {
            id = R.id.emptyHintIv;
            BaseImageView emptyHintIv = rootView.findViewById(id);
            if (emptyHintIv != null) {
                id = R.id.emptyHintTv;
                BaseTextView emptyHintTv = rootView.findViewById(id);
                if (emptyHintTv != null) {
                    id = R.id.guideline;
                    Guideline guideline = rootView.findViewById(id);
                    if (guideline != null) {
                        id = R.id.tvRetry;
                        BaseTextView tvRetry = rootView.findViewById(id);
                        if (tvRetry != null) {
                            // The root view must be a BaseLinearLayout, or this cast throws
                            // ClassCastException.
                            return new DefaultEmptyViewBinding((BaseLinearLayout) rootView, emptyHintIv,
                                    emptyHintTv, guideline, tvRetry);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
