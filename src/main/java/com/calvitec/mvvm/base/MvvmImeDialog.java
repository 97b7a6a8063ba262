/*
 * Bottom-anchored dialog base that keeps its content above the soft keyboard. When the page is
 * created, setupIme stops the window from resizing for the keyboard and instead listens for IME
 * changes, either padding the root view's bottom or handing the insets to handleImeInsets. onStart
 * then opens the keyboard on whatever field a subclass returns from getImeEditText.
 */
package com.calvitec.mvvm.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.calvitec.mvvm.utils.android_r.ImeHelper2;

import kotlin.Unit;

import app.ui.util2.ImeUtils;

import java.util.List;

public abstract class MvvmImeDialog extends MvvmDialog {

    @Override
    public List<View> getChildViews() {
        return null;
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        setupIme();
    }

    @Override
    public void onPageReady() {
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onConfigureLayout(FrameLayout.LayoutParams lp) {
        super.onConfigureLayout(lp);
        lp.gravity = Gravity.BOTTOM;
    }

    /**
     * Returns at once if the dialog or its window does not exist yet, so in that case no keyboard
     * listener is attached and no padding is ever applied.
     */
    public final void setupIme() {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        ImeHelper2.Companion.attach(this).observeImeChange((offset, imeHeight, statusHeight, navigationBarHeight) -> {
            // Lift the content above the keyboard unless a subclass handles the insets itself.
            if (!handleImeInsets(offset, imeHeight, statusHeight, navigationBarHeight)) {
                View view = getView();
                if (view != null) {
                    // Example: an offset of 900 with a navigation bar of 120 gives a bottom
                    // padding of 780.
                    view.setPadding(0, 0, 0, offset - navigationBarHeight);
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        final EditText editText = getImeEditText();
        if (editText != null) {
            // Posted to the field's message queue, so the keyboard request runs after onStart has
            // returned rather than inside it.
            editText.post(() -> ImeUtils.showIme(editText));
        }
    }

    public abstract EditText getImeEditText();

    public boolean handleImeInsets(int offset, int imeHeight, int statusBarHeight, int navigationBarHeight) {
        return false;
    }
}
