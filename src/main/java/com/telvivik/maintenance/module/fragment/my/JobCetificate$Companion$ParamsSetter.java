package com.telvivik.maintenance.module.fragment.my;

import android.content.Intent;
import android.os.Bundle;

import com.calvitec.base.library.FragmentContainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the launch intent so the container knows which fragment class to host.
 */
public final class JobCetificate$Companion$ParamsSetter extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final Bundle $bundle;

    public JobCetificate$Companion$ParamsSetter(Bundle bundle) {
        super(1);
        this.$bundle = bundle;
    }

    @Override
    public Unit invoke(Intent intent) {
        putParams(intent);
        return Unit.INSTANCE;
    }

    public final void putParams(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "it");
        FragmentContainerActivity.Companion companion = FragmentContainerActivity.Companion;
        Bundle bundle = this.$bundle;
        intent.putExtra("KEY_FRAGMENT_CLASS_NAME", JobCetificate.class);
        // Arguments are attached only when present. With a null bundle the intent carries just the
        // class.
        if (bundle != null) {
            intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle);
        }
    }
}
