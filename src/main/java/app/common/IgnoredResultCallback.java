/*
 * A single shared two-argument callback that does nothing, passed by AppUtils.openFile when the
 * caller gives no result handler.
 */
package app.common;

import android.content.Intent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * @file IgnoredResultCallback
 */

public final class IgnoredResultCallback extends Lambda implements Function2 {
    public static final IgnoredResultCallback INSTANCE = new IgnoredResultCallback();

    public final void ignoreResult(int resultCode, Intent data) {

    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a Number, or the cast or unboxing throws; a null Intent passes through.
        this.ignoreResult(((Number) p1).intValue(), (Intent) p2);
        return Unit.INSTANCE;
    }

    public IgnoredResultCallback() {
        super(2);
    }
}
