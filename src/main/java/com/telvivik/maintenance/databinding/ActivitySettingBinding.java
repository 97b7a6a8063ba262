/*
 * Binds the activity_setting layout: a logout text view and six SettingItemView rows, all
 * required, under a BaseLinearLayout root. bind is the only path to an instance, reached directly
 * or through either inflate overload, and it checks every id before calling the private
 * constructor. Seven lookups run in a fixed order. The first one that returns null ends the search
 * with a NullPointerException naming that id.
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
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.SettingItemView;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final BaseLinearLayout rootView;

    @NonNull
    public final BaseTextView btLogout;

    /**
     * All six tv-prefixed fields are SettingItemView instances, not BaseTextView. Code using them
     * must go through SettingItemView's API.
     */
    @NonNull
    public final SettingItemView tvArea;

    @NonNull
    public final SettingItemView tvNickName;

    @NonNull
    public final SettingItemView tvPhone;

    @NonNull
    public final SettingItemView tvSex;

    @NonNull
    public final SettingItemView tvVersion;

    @NonNull
    public final SettingItemView tvXieyi;

    /**
     * The constructor is private, so instances come only from bind, which has checked that every
     * argument is non-null.
     */
    private ActivitySettingBinding(@NonNull BaseLinearLayout rootView,
            @NonNull BaseTextView btLogout, @NonNull SettingItemView tvArea,
            @NonNull SettingItemView tvNickName, @NonNull SettingItemView tvPhone,
            @NonNull SettingItemView tvSex, @NonNull SettingItemView tvVersion,
            @NonNull SettingItemView tvXieyi) {
        this.rootView = rootView;
        this.btLogout = btLogout;
        this.tvArea = tvArea;
        this.tvNickName = tvNickName;
        this.tvPhone = tvPhone;
        this.tvSex = tvSex;
        this.tvVersion = tvVersion;
        this.tvXieyi = tvXieyi;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. That way the inflater returns
        // the inflated root, not the parent, and bind searches the right tree.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump with break to the single error path after
        // it. On success the method returns from inside the block.
        missingId:
        {
            id = R.id.btLogout;
            BaseTextView btLogout = rootView.findViewById(id);
            if (btLogout == null) {
                break missingId;
            }

            id = R.id.tvArea;
            SettingItemView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            SettingItemView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            SettingItemView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvSex;
            SettingItemView tvSex = rootView.findViewById(id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            SettingItemView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // This is the last check. A layout lacking only tvXieyi passes the first six lookups
            // and still throws here with tvXieyi's name.
            id = R.id.tvXieyi;
            SettingItemView tvXieyi = rootView.findViewById(id);
            if (tvXieyi == null) {
                break missingId;
            }

            // rootView is cast only after every child is found, so a root that is not a
            // BaseLinearLayout fails last, with a ClassCastException.
            return new ActivitySettingBinding((BaseLinearLayout) rootView, btLogout, tvArea,
                    tvNickName, tvPhone, tvSex, tvVersion, tvXieyi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
