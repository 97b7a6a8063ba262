/*
 * Application base that switches MVVM logging off before the base context is attached.
 */
package com.calvitec.base.custom;

import android.app.Application;
import android.content.Context;

import app.mvvm.DebugFlag;
import app.mvvm.MvvmConfig;

public class BaseLibraryApp extends Application {


    @Override
    public void attachBaseContext(Context base) {
        MvvmConfig config = MvvmConfig.instance;
        config.setLoggingEnabled(false);
        // The network log and debug switches read back the logging flag just set, so they stay in
        // step with it.
        config.setShowNetworkLog(config.getLoggingEnabled());
        DebugFlag.instance.setEnabled(config.getLoggingEnabled());
        super.attachBaseContext(base);
    }
}
