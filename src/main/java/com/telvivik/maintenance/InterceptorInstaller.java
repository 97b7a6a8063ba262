package com.telvivik.maintenance;

import app.login.LoginConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

/**
 * Stateless singleton used as the client configurator; each call forwards its argument to
 * LoginConfig.
 */
public final class InterceptorInstaller extends Lambda implements Function1 {

    public static final InterceptorInstaller INSTANCE = new InterceptorInstaller();

    @Override
    public Object invoke(Object p1) {
        // The argument must be an OkHttpClient.Builder or the cast throws; the result is always Unit.
        install((OkHttpClient.Builder) p1);
        return Unit.INSTANCE;
    }

    public final void install(OkHttpClient.Builder it) {
        LoginConfig.INSTANCE.addInterceptor(it);
    }

    public InterceptorInstaller() {
        super(1);
    }
}
