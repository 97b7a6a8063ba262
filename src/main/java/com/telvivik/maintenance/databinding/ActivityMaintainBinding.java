/*
 * Binds the maintenance form layout. inflate builds the view tree, and bind looks up thirteen
 * required child views by id, among them the commit button, the description input, a photo list
 * view and several text labels. The lookups run one at a time in declaration order inside a
 * labelled block, and the first one that returns null ends the process with a NullPointerException
 * naming that resource. When all are found, the constructor stores them as public final fields
 * next to the private root, which getRoot returns.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.view.TakePhotoListView;

public final class ActivityMaintainBinding implements ViewBinding {
    private final BaseLinearLayout rootView;

    public final BaseTextView btCommit;

    public final BaseEditText etDes;

    public final BaseLinearLayout takeLl;

    public final TakePhotoListView takePhotoView;

    public final BaseTextView title;

    public final BaseTextView tvExceptionHandling;

    public final BaseTextView tvExceptionHandlingHint;

    public final BaseTextView tvMustFill;

    public final BaseTextView tvNum;

    public final BaseTextView tvOrderNum;

    public final BaseTextView tvPrice;

    public final BaseTextView tvTakePhoto;

    public final BaseTextView tvType;

    private ActivityMaintainBinding(BaseLinearLayout rootView, BaseTextView btCommit,
            BaseEditText etDes, BaseLinearLayout takeLl, TakePhotoListView takePhotoView,
            BaseTextView title, BaseTextView tvExceptionHandling, BaseTextView tvExceptionHandlingHint,
            BaseTextView tvMustFill, BaseTextView tvNum, BaseTextView tvOrderNum,
            BaseTextView tvPrice, BaseTextView tvTakePhoto, BaseTextView tvType) {
        this.rootView = rootView;
        this.btCommit = btCommit;
        this.etDes = etDes;
        this.takeLl = takeLl;
        this.takePhotoView = takePhotoView;
        this.title = title;
        this.tvExceptionHandling = tvExceptionHandling;
        this.tvExceptionHandlingHint = tvExceptionHandlingHint;
        this.tvMustFill = tvMustFill;
        this.tvNum = tvNum;
        this.tvOrderNum = tvOrderNum;
        this.tvPrice = tvPrice;
        this.tvTakePhoto = tvTakePhoto;
        this.tvType = tvType;
    }

    @Override
    public BaseLinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMaintainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMaintainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so that the view passed to bind is the layout root
        // itself. When attachToParent is true the root is added to parent, which must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_maintain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMaintainBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so on a break it holds the id of the missing view.
        // For example, if etDes is absent, the message names the etDes resource even though
        // btCommit was found.
        missingId: {
            id = R.id.btCommit;
            BaseTextView btCommit = rootView.findViewById(id);
            if (btCommit == null) {
                break missingId;
            }

            id = R.id.etDes;
            BaseEditText etDes = rootView.findViewById(id);
            if (etDes == null) {
                break missingId;
            }

            id = R.id.takeLl;
            BaseLinearLayout takeLl = rootView.findViewById(id);
            if (takeLl == null) {
                break missingId;
            }

            id = R.id.takePhotoView;
            // The view with this id must be a TakePhotoListView. A view of another type fails the
            // assignment with ClassCastException.
            TakePhotoListView takePhotoView = rootView.findViewById(id);
            if (takePhotoView == null) {
                break missingId;
            }

            // This id comes from the com.pay.library R class rather than the app's R, so the title
            // view must carry that library's title id for the lookup to succeed.
            id = com.pay.library.R.id.title;
            BaseTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvExceptionHandling;
            BaseTextView tvExceptionHandling = rootView.findViewById(id);
            if (tvExceptionHandling == null) {
                break missingId;
            }

            id = R.id.tvExceptionHandlingHint;
            BaseTextView tvExceptionHandlingHint = rootView.findViewById(id);
            if (tvExceptionHandlingHint == null) {
                break missingId;
            }

            id = R.id.tvMustFill;
            BaseTextView tvMustFill = rootView.findViewById(id);
            if (tvMustFill == null) {
                break missingId;
            }

            id = R.id.tvNum;
            BaseTextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvOrderNum;
            BaseTextView tvOrderNum = rootView.findViewById(id);
            if (tvOrderNum == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            BaseTextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvTakePhoto;
            BaseTextView tvTakePhoto = rootView.findViewById(id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            id = R.id.tvType;
            BaseTextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. Many
            // neighbouring parameters share the BaseTextView type, so a swapped pair would still
            // compile.
            return new ActivityMaintainBinding((BaseLinearLayout) rootView, btCommit, etDes, takeLl,
                    takePhotoView, title, tvExceptionHandling, tvExceptionHandlingHint, tvMustFill,
                    tvNum, tvOrderNum, tvPrice, tvTakePhoto, tvType);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
