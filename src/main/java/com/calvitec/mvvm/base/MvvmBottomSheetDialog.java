/*
 * Bottom-sheet dialog base that replaces both dismiss calls with an animated slide to the hidden
 * state, when the sheet is hideable and set to dismiss with animation, and dismisses only once
 * that state is reached. allowStateLoss records which dismiss variant was asked for, so that
 * dismissNow, called directly or from SheetStateCallback, later runs the matching superclass
 * method.
 */
package com.calvitec.mvvm.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvitec.mvvm.R;

import app.mvvm.ui.ViewUtilsKt;

public abstract class MvvmBottomSheetDialog extends MvvmDialog {
    /**
     * Written by hideBottomSheet and read by dismissNow, because the real dismiss can happen after
     * the animation, long after the original call has returned.
     */
    public boolean allowStateLoss;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void dismiss() {
        // A true result defers the dismiss to the sheet callback; a false result dismisses at once
        // through the superclass.
        if (!tryHideBottomSheet(false)) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (!tryHideBottomSheet(true)) {
            super.dismissAllowingStateLoss();
        }
    }

    public final boolean tryHideBottomSheet(boolean allowingStateLoss) {
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            // Both checks must pass; otherwise false is returned and the caller falls back to the
            // plain dismiss.
            if (behavior.isHideable() && bottomSheetDialog.getDismissWithAnimation()) {
                hideBottomSheet(behavior, allowingStateLoss);
                return true;
            }
        }
        return false;
    }

    public final void hideBottomSheet(BottomSheetBehavior<?> bottomSheetBehavior, boolean allowingStateLoss) {
        this.allowStateLoss = allowingStateLoss;
        // State 5 means the sheet is already hidden
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            dismissNow();
            return;
        }
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
            if (bottomSheetDialog != null) {
                bottomSheetDialog.setOnCancelListener(null);
            }
        }
        // Dismiss once the hide animation reaches the hidden state
        bottomSheetBehavior.addBottomSheetCallback(new SheetStateCallback());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public final void dismissNow() {
        // Calls the superclass methods directly; going through this class's overrides would run
        // tryHideBottomSheet again and re-enter the hide path.
        if (this.allowStateLoss) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewUtilsKt.defaultMvvmCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void applyDialogConfig() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Only the outside-touch flag is set here; a missing dialog is skipped.
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        }
    }

    @Override
    public boolean shouldApplyAnimation() {
        // Returns false for this sheet; the animated hide above is done through the sheet
        // behavior.
        return false;
    }

    public static final void dismissFromCallback(MvvmBottomSheetDialog mvvmBottomSheetDialog) {
        mvvmBottomSheetDialog.dismissNow();
    }


    public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
        public SheetStateCallback() {
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // 5 is the state hideBottomSheet compares as STATE_HIDDEN; every other state change is
            // ignored, so the dismiss waits for the sheet to finish hiding.
            if (newState == 5) {
                MvvmBottomSheetDialog.dismissFromCallback(MvvmBottomSheetDialog.this);
            }
        }
    }
}
