/*
 * Application entry point. On create it builds HttpUtils' shared client and main-thread handler.
 * It then registers InterceptorInstaller as MvvmManager's client configurator, which hands each
 * builder it receives to LoginConfig.addInterceptor.
 */
package com.telvivik.maintenance;

import com.calvitec.base.custom.BaseLibraryApp;
import com.telvivik.maintenance.base.net.HttpUtils;

import app.mvvm.MvvmManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class App extends BaseLibraryApp {

    /**
     * configureHttp runs at startup, before the first request builds the shared client.
     */
    public static final HttpConfigurator Companion = new HttpConfigurator(null);

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before any HttpUtils request, since it sets the static client and handler
        // those requests use.
        HttpUtils.init(this);
        Companion.configureHttp();
    }

    public static final class HttpConfigurator {

        public HttpConfigurator() {
        }

        public final void configureHttp() {
            MvvmManager.setClientConfigurator(InterceptorInstaller.INSTANCE);
        }

        public HttpConfigurator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
