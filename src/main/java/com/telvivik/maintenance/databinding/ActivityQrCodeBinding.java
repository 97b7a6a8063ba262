/*
 * Binds the activity_qr_code layout. inflate builds the tree, optionally adds it to a parent and
 * passes it to bind, which looks up four views in the order btCommit, etCode, scanView, tvTitle.
 * The private constructor runs only when all four are found. The first missing view stops the
 * lookups and becomes a NullPointerException naming its resource, so a built binding never holds a
 * null view.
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
import com.telvivik.maintenance.view.ScanBarcodeView;

/**
 * Holds the views of activity_qr_code (QrCodeActivity): the code field, the scan button and the
 * commit button.
 */
public final class ActivityQrCodeBinding implements ViewBinding {
    @NonNull
    private final BaseLinearLayout rootView;

    @NonNull
    public final BaseTextView btCommit;

    @NonNull
    public final BaseEditText etCode;

    /**
     * findViewById's generic result is cast to this field's type, so a view of another class under
     * this id throws ClassCastException in bind.
     */
    @NonNull
    public final ScanBarcodeView scanView;

    @NonNull
    public final BaseTextView tvTitle;

    private ActivityQrCodeBinding(@NonNull BaseLinearLayout rootView, @NonNull BaseTextView btCommit,
            @NonNull BaseEditText etCode, @NonNull ScanBarcodeView scanView,
            @NonNull BaseTextView tvTitle) {
        this.rootView = rootView;
        this.btCommit = btCommit;
        this.etCode = etCode;
        this.scanView = scanView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attaching, so bind always receives the layout's own root
        // and never the parent. A true flag with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrCodeBinding bind(@NonNull View rootView) {
        int id;
        // Any break skips the return and falls through to the throw with id set to the failed
        // lookup. If only tvTitle is missing, the first three lookups succeed and the message
        // names tvTitle.
        missingId:
        {
            id = R.id.btCommit;
            BaseTextView btCommit = rootView.findViewById(id);
            if (btCommit == null) {
                break missingId;
            }
            id = R.id.etCode;
            BaseEditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }
            id = R.id.scanView;
            ScanBarcodeView scanView = rootView.findViewById(id);
            if (scanView == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            BaseTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            return new ActivityQrCodeBinding((BaseLinearLayout) rootView, btCommit, etCode, scanView,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
