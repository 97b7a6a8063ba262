/*
 * Performs the same forwarding as the attach reference: a bound seven-argument function reference
 * whose generic invoke unboxes its arguments and calls the bound ScrollDownView's
 * onChildUnConsumedListener. ScrollDownView creates one in onDetachedFromWindow and passes it to
 * removeOnDragListener.
 */
package com.calvitec.mvvm.view;

import android.view.View;

import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class ChildUnConsumedDetachRef extends FunctionReferenceImpl implements Function7 {
    public ChildUnConsumedDetachRef(Object obj) {
        // The receiver, name and signature are the same as in the attach reference; only the class
        // differs.
        super(7, obj, ScrollDownView.class, "onChildUnConsumedListener", "onChildUnConsumedListener(Landroid/view/View;Landroid/view/View;FFZZI)V", 0);
    }

    @Override
    public Object invoke(Object parent, Object target, Object unConsumedX, Object unConsumedY, Object isScrolling, Object hasFling, Object type) {
        invoke((View) parent, (View) target, ((Number) unConsumedX).floatValue(), ((Number) unConsumedY).floatValue(), ((Boolean) isScrolling).booleanValue(), ((Boolean) hasFling).booleanValue(), ((Number) type).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(View parent, View target, float unConsumedX, float unConsumedY, boolean isScrolling, boolean hasFling, int type) {
        ScrollDownView.dispatchChildUnConsumed((ScrollDownView) this.receiver, parent, target, unConsumedX, unConsumedY, isScrolling, hasFling, type);
    }
}
