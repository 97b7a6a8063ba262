/*
 * One-argument function applied to an Intent: it always stores MainActivity's Class under
 * KEY_FRAGMENT_CLASS_NAME, adds the bundle under KEY_FRAGMENT_BUNDLE when one is given, and
 * returns Unit.
 */
package com.telvivik.maintenance.module.activity.main;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 往打开FragmentContainerActivity的Intent中写入MainActivity以及可选的Bundle
 */
public final class LaunchIntentSetter extends Lambda implements Function1 {

    public final Bundle bundle;

    @Override
    public Object invoke(Object p1) {
        applyParams((Intent) p1);
        return Unit.INSTANCE;
    }

    public final void applyParams(Intent it) {
        Bundle fragmentBundle = this.bundle;

        // The Class object itself is stored as a Serializable extra, not its name string.
        it.putExtra("KEY_FRAGMENT_CLASS_NAME",MainActivity.class);

        // With a null bundle the key is left absent instead of holding a null extra.
        if (fragmentBundle != null) {
            it.putExtra("KEY_FRAGMENT_BUNDLE", fragmentBundle);
        }

    }

    public LaunchIntentSetter(Bundle bundle) {
        super(1);
        this.bundle = bundle;
    }

}
