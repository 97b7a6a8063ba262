/*
 * Binds the login layout. inflate builds the view tree from the layout resource, and bind looks up
 * eight required child views by id in a fixed order and returns one object holding them together
 * with the root. If any lookup returns null, bind throws a NullPointerException naming the
 * resource of the first view not found, so callers never receive a binding with null fields.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseImageView;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class ActivityLoginBinding implements ViewBinding {
    private final BaseLinearLayout rootView;

    public final BaseTextView btGetCode;

    public final BaseTextView btPassword;

    public final CheckBox checkBox;

    public final BaseEditText etPhone;

    public final BaseImageView ivClear;

    public final View lineLoginPage;

    public final BaseLinearLayout llLoginPage;

    public final BaseTextView tvLoginPact;

    private ActivityLoginBinding(BaseLinearLayout rootView, BaseTextView btGetCode,
            BaseTextView btPassword, CheckBox checkBox, BaseEditText etPhone, BaseImageView ivClear,
            View lineLoginPage, BaseLinearLayout llLoginPage, BaseTextView tvLoginPact) {
        this.rootView = rootView;
        this.btGetCode = btGetCode;
        this.btPassword = btPassword;
        this.checkBox = checkBox;
        this.etPhone = etPhone;
        this.ivClear = ivClear;
        this.lineLoginPage = lineLoginPage;
        this.llLoginPage = llLoginPage;
        this.tvLoginPact = tvLoginPact;
    }

    @Override
    public BaseLinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching so that bind runs on the layout's own root,
        // then added to the parent only on request. The parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        int id;
        // This is a labelled block: each null check breaks out with id still holding the id just
        // looked up, and the lines after the block turn it into a resource name.
        missingId: {
            id = R.id.btGetCode;
            BaseTextView btGetCode = rootView.findViewById(id);
            if (btGetCode == null) {
                break missingId;
            }

            id = R.id.btPassword;
            BaseTextView btPassword = rootView.findViewById(id);
            if (btPassword == null) {
                break missingId;
            }

            // The resource id is check_box while the field is checkBox, so the two names do not
            // follow the same pattern.
            id = R.id.check_box;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.etPhone;
            BaseEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivClear;
            BaseImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.lineLoginPage;
            // This view is looked up as a plain View, so a view of any type with this id satisfies
            // the binding.
            View lineLoginPage = rootView.findViewById(id);
            if (lineLoginPage == null) {
                break missingId;
            }

            id = R.id.llLoginPage;
            // This is a nested BaseLinearLayout, separate from the root, which is cast on its own
            // below.
            BaseLinearLayout llLoginPage = rootView.findViewById(id);
            if (llLoginPage == null) {
                break missingId;
            }

            id = R.id.tvLoginPact;
            BaseTextView tvLoginPact = rootView.findViewById(id);
            if (tvLoginPact == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The root cast throws
            // ClassCastException if the layout root is not a BaseLinearLayout.
            return new ActivityLoginBinding((BaseLinearLayout) rootView, btGetCode, btPassword,
                    checkBox, etPhone, ivClear, lineLoginPage, llLoginPage, tvLoginPact);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
