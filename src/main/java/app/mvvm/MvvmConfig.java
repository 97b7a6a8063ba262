/*
 * Holds library-wide settings as static fields, so every MvvmConfig instance and its getters read
 * the same values. The static initializer sets defaults for delay, screen adaptation, design
 * width, language tag and scale. Every other field keeps its Java default (false, 0 or null), so
 * logging, crash reporting, the cookie jar and network logging stay off until assigned.
 */
package app.mvvm;

import okhttp3.CookieJar;

import java.util.Locale;

public final class MvvmConfig {

    public static final MvvmConfig instance;
    public static long delayMillis;
    public static boolean screenAdaptation;
    public static boolean adaptOtherActivities;
    public static int designWidth;
    /**
     * MvvmManager.init, initLogger and ClientBuilderProvider read this flag; ClientBuilderProvider
     * reads it only once, when the client builder is first created.
     */
    public static boolean loggingEnabled;
    public static boolean screenAdaptationByWidth;
    public static boolean releaseMode;
    public static boolean crashReporting;
    public static boolean enableCert;
    public static boolean enableCookieJar;
    public static CookieJar cookieJar;
    public static int cacheSize;
    public static boolean enableScaleFont;
    public static boolean showNetworkLog;

    /**
     * Has no getter; it is captured from the default Locale at class initialization and not
     * updated if the locale changes later.
     */
    public static String languageTag;

    public static float scale;

    public final long getDelayMillis() {
        return delayMillis;
    }

    public final boolean getScreenAdaptation() {
        return screenAdaptation;
    }

    public final boolean getAdaptOtherActivities() {
        return adaptOtherActivities;
    }

    public final int getDesignWidth() {
        return designWidth;
    }

    public final boolean getScreenAdaptationByWidth() {
        return screenAdaptationByWidth;
    }

    public final boolean getLoggingEnabled() {
        return loggingEnabled;
    }

    /**
     * Writes the static field through the instance, so every reader sees the change.
     */
    public final void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    public final boolean getReleaseMode() {
        return releaseMode;
    }

    public final boolean getCrashReporting() {
        return crashReporting;
    }

    public final boolean getEnableCert() {
        return enableCert;
    }

    public final boolean getEnableCookieJar() {
        return enableCookieJar;
    }

    public final CookieJar getCookieJar() {
        return cookieJar;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    public final boolean getEnableScaleFont() {
        return enableScaleFont;
    }

    public final float getScale() {
        return scale;
    }

    public final boolean getShowNetworkLog() {
        return showNetworkLog;
    }

    public final void setShowNetworkLog(boolean showNetworkLog) {
        this.showNetworkLog = showNetworkLog;
    }

    static {
        instance = new MvvmConfig();

        delayMillis = 300L;

        screenAdaptation = true;

        adaptOtherActivities = true;

        designWidth = 360;

        screenAdaptationByWidth = true;

        languageTag = Locale.getDefault().toLanguageTag();

        scale = 0.96F;
    }
}
