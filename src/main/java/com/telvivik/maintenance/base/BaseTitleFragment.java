/*
 * Base class for binding fragments with a title. Before creation it switches the status bar to
 * dark text, and it keeps the empty and content flags on and forces isLoadingEnabled to true when
 * the switch view is built. Once the page is created it sets getTitle2 as the title text. When
 * getOptionalTitle is non-null, it also inserts a large title view at index 1 of the nearest
 * LinearLayout, searching from the container upward.
 */
package com.telvivik.maintenance.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.widget.TextViewCompat;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.base.library.BaseBindingFragment;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseTextView;

import app.livedata.LiveDataObserverKt;
import app.ui.util.StatusBarKt;

public abstract class BaseTitleFragment<Binding extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<Binding> {

    public abstract CharSequence getTitle2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If no AppCompatActivity is found (a null lookup), the status-bar change is skipped
        // without failing.
        AppCompatActivity activity = LiveDataObserverKt.findAppCompatActivity(this);
        if (activity != null) {
            StatusBarKt.isStatusBarBlackTextColor(activity, true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final boolean isEmptyEnabled() {
        return true;
    }

    /**
     * The replace-action-bar flag: the page's bar stands as the activity's action bar, so the title
     * set by setTitleText shows on it.
     */
    @Override
    public boolean isContentEnabled() {
        return true;
    }

    /**
     * The back-icon flag (isLoadingEnabled, final in BaseFragment) is on for titled pages.
     */
    @Override
    public ViewGroup createSwitchView(LayoutInflater layoutInflater, ViewGroup parent, boolean isEmptyEnabled,
                                      boolean isContentEnabled, boolean isLoadingEnabled, boolean isErrorEnabled) {
        // Whatever the caller passes for isLoadingEnabled, true is forwarded; the other three
        // flags pass through unchanged.
        return super.createSwitchView(layoutInflater, parent, isEmptyEnabled, isContentEnabled, true, isErrorEnabled);
    }

    @Override
    public Object decorateView(LayoutInflater inflater, ViewGroup container, Object view, Bundle savedInstanceState) {
        Object decorateView = super.decorateView(inflater, container, view, savedInstanceState);
        // Subclasses opt in by overriding getOptionalTitle; the default null leaves the decorated
        // view untouched.
        CharSequence optionalTitle = getOptionalTitle();
        if (optionalTitle != null) {
            Context requireContext = requireContext();
            BaseTextView titleView = new BaseTextView(requireContext);
            TextViewCompat.setTextAppearance(titleView, R.style.AppBigTitleText);
            titleView.setPadding(ViewExtFunKt.dpToPxInt(16), 0, ViewExtFunKt.dpToPxInt(16), ViewExtFunKt.dpToPxInt(8));
            titleView.setText(optionalTitle);
            // Index 1 puts the title right after the layout's first child, so the layout must
            // already hold at least one child. If no LinearLayout is found up the tree, the title
            // view is created but never added.
            LinearLayout linearLayout = findLinearLayout(container);
            if (linearLayout != null) {
                linearLayout.addView(titleView, 1, new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return decorateView;
    }

    public final LinearLayout findLinearLayout(ViewGroup viewGroup) {
        // Walks up the parent chain recursively: it returns the view itself if it is a
        // LinearLayout, otherwise its nearest LinearLayout ancestor, or null when the chain ends.
        if (viewGroup instanceof LinearLayout) {
            return (LinearLayout) viewGroup;
        }
        if (viewGroup == null) {
            return null;
        }
        // A parent that is not a ViewGroup ends the search
        ViewParent parent = viewGroup.getParent();
        return findLinearLayout(parent instanceof ViewGroup ? (ViewGroup) parent : null);
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        // A null getTitle2 skips setTitleText.
        CharSequence title2 = getTitle2();
        if (title2 != null) {
            setTitleText(title2);
        }
        super.onPageCreated(savedInstanceState);
    }

    public CharSequence getOptionalTitle() {
        return null;
    }
}
