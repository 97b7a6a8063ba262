/*
 * Tracks the keyboard through the window insets of a fragment's window. Companion.attach creates
 * the helper and adds it to the fragment's lifecycle. observeImeChange then stores the listener,
 * picks the window and installs an insets listener on its decor view. Every insets pass goes
 * through dispatch to the listener, and onDestroy removes both the insets listener and the
 * lifecycle observer.
 */
package com.calvitec.mvvm.utils.android_r;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.calvitec.mvvm.base.helper.ILifecycleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Reports the soft keyboard of a fragment's window (a dialog's own window for a DialogFragment)
 * from the window insets: (offset, imeHeight, statusBarHeight, navigationBarHeight), where offset
 * is the bottom inset including the navigation bar. It stops when the fragment is destroyed.
 */
public final class ImeHelper2 implements ILifecycleObserver {
    public static final Companion Companion = new Companion();

    private final Fragment owner;
    private View insetsView;
    private Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> listener;

    private ImeHelper2(Fragment owner) {
        this.owner = owner;
    }

    public final ImeHelper2 observeImeChange(Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        this.listener = listener;
        // A DialogFragment whose dialog or window is not there yet falls back to the activity
        // window. With neither window, nothing is observed and the listener never fires.
        Window window = null;
        if (owner instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) owner).getDialog();
            window = dialog == null ? null : dialog.getWindow();
        }
        if (window == null && owner.getActivity() != null) {
            window = owner.requireActivity().getWindow();
        }
        if (window == null) return this;
        insetsView = window.getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(insetsView, (v, insets) -> {
            dispatch(insets);
            // The insets still go on to the default handling, so the decor view keeps applying
            // them.
            return ViewCompat.onApplyWindowInsets(v, insets);
        });
        // Asks for a fresh insets pass, so the listener gets current values without waiting for a
        // change.
        ViewCompat.requestApplyInsets(insetsView);
        return this;
    }

    private void dispatch(WindowInsetsCompat insets) {
        Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> l = listener;
        if (l == null) return;
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        int navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // A 900 px keyboard with a 120 px navigation bar gives offset 900 and keyboard height 780.
        // With the keyboard hidden (ime 0), offset is 120 and height is 0.
        int offset = Math.max(ime.bottom, navigationBarHeight);
        l.invoke(offset, Math.max(ime.bottom - navigationBarHeight, 0), statusBarHeight, navigationBarHeight);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        listener = null;
        if (insetsView != null) ViewCompat.setOnApplyWindowInsetsListener(insetsView, null);
        insetsView = null;
        // Here owner is the parameter, the lifecycle owner this helper was added to in attach.
        owner.getLifecycle().removeObserver(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public final ImeHelper2 attach(Fragment owner) {
            ImeHelper2 helper = new ImeHelper2(owner);
            owner.getLifecycle().addObserver(helper);
            return helper;
        }
    }
}
