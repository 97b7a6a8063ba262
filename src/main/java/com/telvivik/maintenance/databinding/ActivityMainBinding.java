/*
 * Inflates or wraps the activity_main layout and looks up its views once, keeping them in final
 * fields so callers reach them without repeated findViewById calls. inflate builds the view tree
 * and hands it to bind, which does all lookups. A binding exists only if every view was found.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.view.BottomNavigateView;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseViewPager;

/**
 * Binding for activity_main: the page pager, the bottom menu and the scan button. All three views
 * are required, and the first missing one in bind order is named in the thrown exception.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given root to BaseLinearLayout, which throws
     * ClassCastException for any other root type.
     */
    @NonNull
    private final BaseLinearLayout rootView;

    @NonNull
    public final BottomNavigateView bnvHome;

    @NonNull
    public final View scanBarcode;

    @NonNull
    public final BaseViewPager vpHome;

    private ActivityMainBinding(@NonNull BaseLinearLayout rootView,
            @NonNull BottomNavigateView bnvHome, @NonNull View scanBarcode,
            @NonNull BaseViewPager vpHome) {
        this.rootView = rootView;
        this.bnvHome = bnvHome;
        this.scanBarcode = scanBarcode;
        this.vpHome = vpHome;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root take layout parameters from it, while false keeps it
        // unattached until the addView below. With attachToParent true, a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so on break id still holds the missing view; a
        // missing scanBarcode, for example, leaves id as R.id.scanBarcode.
        missingId:
        {
            id = R.id.bnvHome;
            BottomNavigateView bnvHome = rootView.findViewById(id);
            if (bnvHome == null) {
                break missingId;
            }

            id = R.id.scanBarcode;
            View scanBarcode = rootView.findViewById(id);
            if (scanBarcode == null) {
                break missingId;
            }

            id = R.id.vpHome;
            BaseViewPager vpHome = rootView.findViewById(id);
            if (vpHome == null) {
                break missingId;
            }

            return new ActivityMainBinding((BaseLinearLayout) rootView, bnvHome, scanBarcode, vpHome);
        }
        // getResourceName gives the full name, of the form package:id/entry, which ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
