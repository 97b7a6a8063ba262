/*
 * A reusable one-argument callback that logs the current account out via LoginConfig whenever it
 * is invoked with a view. The logout dialog attaches its shared INSTANCE to its OK button.
 */
package com.telvivik.maintenance.module.activity.setting;

import android.view.View;

import app.login.LoginConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutClickListener extends Lambda implements Function1 {

    public static final LogoutClickListener INSTANCE = new LogoutClickListener();

    public LogoutClickListener() {
        super(1);
    }

    @Override
    public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        LoginConfig.INSTANCE.logout();
    }
}
