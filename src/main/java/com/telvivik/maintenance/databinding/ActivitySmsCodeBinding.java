/*
 * Holds the eight required views of activity_sms_code together with its BaseLinearLayout root:
 * four text views, two edit texts, a plain View and a linear layout. Either inflate overload
 * inflates the layout and defers to bind. bind walks the ids one by one and either returns a fully
 * populated holder or throws on the first id it cannot find. One id, title, is resolved from the
 * com.pay.library R class; all the others come from this module's R class.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class ActivitySmsCodeBinding implements ViewBinding {
    @NonNull
    private final BaseLinearLayout rootView;

    @NonNull
    public final BaseTextView btLogin;

    @NonNull
    public final BaseEditText etCode;

    @NonNull
    public final BaseEditText etPsw;

    /**
     * Typed as plain View, so a view of any class with this id binds. Only its presence is
     * checked.
     */
    @NonNull
    public final View lineLoginPage;

    @NonNull
    public final BaseLinearLayout llLoginPage;

    @NonNull
    public final BaseTextView title;

    @NonNull
    public final BaseTextView tvGetSmsCode;

    @NonNull
    public final BaseTextView tvSmsCodeDes;

    /**
     * The parameters must stay in the order bind passes its locals. Four BaseTextView and two
     * BaseEditText parameters share types, so swapping two of them would still compile but bind
     * the wrong views.
     */
    private ActivitySmsCodeBinding(@NonNull BaseLinearLayout rootView,
            @NonNull BaseTextView btLogin, @NonNull BaseEditText etCode,
            @NonNull BaseEditText etPsw, @NonNull View lineLoginPage,
            @NonNull BaseLinearLayout llLoginPage, @NonNull BaseTextView title,
            @NonNull BaseTextView tvGetSmsCode, @NonNull BaseTextView tvSmsCodeDes) {
        this.rootView = rootView;
        this.btLogin = btLogin;
        this.etCode = etCode;
        this.etPsw = etPsw;
        this.lineLoginPage = lineLoginPage;
        this.llLoginPage = llLoginPage;
        this.title = title;
        this.tvGetSmsCode = tvGetSmsCode;
        this.tvSmsCodeDes = tvSmsCodeDes;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent. The caller installs getRoot() wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sms_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmsCodeBinding bind(@NonNull View rootView) {
        // id is declared without a value. Every path into the failure code assigns it first, which
        // satisfies Java's definite-assignment rule for the use after the block.
        int id;
        missingId:
        {
            id = R.id.btLogin;
            BaseTextView btLogin = rootView.findViewById(id);
            if (btLogin == null) {
                break missingId;
            }

            id = R.id.etCode;
            BaseEditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etPsw;
            BaseEditText etPsw = rootView.findViewById(id);
            if (etPsw == null) {
                break missingId;
            }

            id = R.id.lineLoginPage;
            View lineLoginPage = rootView.findViewById(id);
            if (lineLoginPage == null) {
                break missingId;
            }

            id = R.id.llLoginPage;
            BaseLinearLayout llLoginPage = rootView.findViewById(id);
            if (llLoginPage == null) {
                break missingId;
            }

            // This id comes from com.pay.library's R class. The layout's title view must carry
            // that library's id, or binding stops here.
            id = com.pay.library.R.id.title;
            BaseTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvGetSmsCode;
            BaseTextView tvGetSmsCode = rootView.findViewById(id);
            if (tvGetSmsCode == null) {
                break missingId;
            }

            id = R.id.tvSmsCodeDes;
            BaseTextView tvSmsCodeDes = rootView.findViewById(id);
            if (tvSmsCodeDes == null) {
                break missingId;
            }

            // The holder is built only after all eight lookups succeed, so no partially bound
            // instance ever exists.
            return new ActivitySmsCodeBinding((BaseLinearLayout) rootView, btLogin, etCode, etPsw,
                    lineLoginPage, llLoginPage, title, tvGetSmsCode, tvSmsCodeDes);
        }
        // Example: if etPsw is absent, etCode has already been found, and the exception names
        // etPsw, not any id checked later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
