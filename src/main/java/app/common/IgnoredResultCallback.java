package app.common;

import android.content.Intent;

import e.a0.c.p;
import e.a0.d.m;
import e.s;

/**
 * @file IgnoredResultCallback
 */

public final class IgnoredResultCallback extends m implements p {
    public static final IgnoredResultCallback INSTANCE = new IgnoredResultCallback();

    public final void ignoreResult(int resultCode, Intent data) {

    }

    /**
     * Default callback for openFile. p1 must be a non-null Number and p2 an Intent or null, or the
     * casts throw.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        this.ignoreResult(((Number) p1).intValue(), (Intent) p2);
        return s.a;
    }

    public IgnoredResultCallback() {
        super(2);
    }
}
