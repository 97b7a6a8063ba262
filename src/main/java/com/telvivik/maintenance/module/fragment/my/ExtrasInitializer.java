/*
 * Fills a container-activity intent so that it hosts ClockParkPointFragment, and adds an argument
 * bundle only when one was given. launchForResult invokes it on the intent before launching.
 */
package com.telvivik.maintenance.module.fragment.my;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the container activity's intent with the fragment class and its optional arguments.
 */
public final class ExtrasInitializer extends Lambda implements Function1 {
    
    public final Bundle bundle;

    public ExtrasInitializer(Bundle bundle) {
        super(1);
        this.bundle = bundle;
    }

    @Override
    public Object invoke(Object intent) {
        populateIntent((Intent) intent);
        return Unit.INSTANCE;
    }

    public final void populateIntent(Intent intent) {
        Bundle fragmentBundle = this.bundle;
        intent.putExtra("KEY_FRAGMENT_CLASS_NAME", ClockParkPointFragment.class);
        // A null bundle leaves out the KEY_FRAGMENT_BUNDLE extra entirely instead of storing a
        // null value.
        if (fragmentBundle != null) {
            intent.putExtra("KEY_FRAGMENT_BUNDLE", fragmentBundle);
        }
    }
}
