package com.telvivik.maintenance;

import com.calvitec.base.custom.BaseLibraryApp;
import com.telvivik.maintenance.base.net.HttpUtils;

import app.mvvm.MvvmManager;

import e.a0.d.g_2;

public final class App extends BaseLibraryApp {

    /**
     * Only HttpUtils.init runs at startup; configureHttp is not called from onCreate.
     */
    public static final HttpConfigurator Companion = new HttpConfigurator(null);

    @Override
    public void onCreate() {
        super.onCreate();
        HttpUtils.init(this);
    }

    public static final class HttpConfigurator {

        public HttpConfigurator() {
        }

        public final void configureHttp() {
            MvvmManager.setClientConfigurator(InterceptorInstaller.INSTANCE);
        }

        /**
         * The marker argument is ignored; this just delegates to the no-argument constructor.
         */
        public HttpConfigurator(g_2 marker) {
            this();
        }
    }
}
