// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): initialize only keeps the
// application context, which the stand-in uses to decode marker icons from resources.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it ran. */
    public static Context getContext() {
        return appContext;
    }
}
