package com.telvivik.maintenance;

import app.login.LoginConfig;

import e.a0.c.l;
import e.a0.d.m;
import e.s;

import g.a0;

/**
 * Stateless singleton used as the client configurator; each call forwards its argument to
 * LoginConfig.
 */
public final class InterceptorInstaller extends m implements l {

    public static final InterceptorInstaller INSTANCE = new InterceptorInstaller();

    @Override
    public Object invoke(Object p1) {
        // The argument must be an a0.a or the cast throws; the result is always s.a.
        install((a0.a) p1);
        return s.a;
    }

    public final void install(a0.a it) {
        LoginConfig.INSTANCE.addInterceptor(it);
    }

    public InterceptorInstaller() {
        super(1);
    }
}
