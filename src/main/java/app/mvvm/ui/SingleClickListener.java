/*
 * Wraps a callback as a SafeClickListener so it fires only through the shared debounce, using its
 * own interval or, when none is given, the interval from MvvmConfig.
 */
package app.mvvm.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleClickListener implements SafeClickListener {
    public final Long clickSpace;
    public final Function1<View, Unit> onSingleClickCallback;

    public SingleClickListener(Long clickSpace, Function1<? super View, Unit> onSingleClick) {
        this.clickSpace = clickSpace;
        this.onSingleClickCallback = (Function1<View, Unit>) onSingleClick;
    }

    /**
     * Default-argument constructor: when bit 1 of mask is set, clickSpace is discarded and the
     * default interval is used.
     */
    public SingleClickListener(Long clickSpace, Function1 clickCallback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : clickSpace, clickCallback);
    }

    @Override
    public long getClickSpace() {
        Long localSpace = this.clickSpace;
        // The default is read on every call, so a change in MvvmConfig applies to later clicks.
        return localSpace != null ? localSpace : SafeClickListener.DefaultImpls.getDefaultClickSpace(this);
    }

    @Override 
    public void onClick(View v) {
        SafeClickListener.DefaultImpls.dispatchSingleClick(this, v);
    }

    @Override
    public void onSingleClick(View view) {
        this.onSingleClickCallback.invoke(view);
    }

}
