package app.screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.mvvm.MvvmConfig;
import app.mvvm.MvvmManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScreenAdapter {
    /**
     * 用于适配字体，是否开启字体缩放
     */
    public final boolean enableScaleFont;
    /**
     * 是否按宽度适配
     */
    public final boolean screenAdaptationByWidth;
    /**
     * 设计图 UI 单位，单位是 dp
     */
    public final int designUiDp;
    /**
     * 对字体进行缩放
     */
    public final float scaleFactor;
    /**
     * 应用自身 DisplayMetrics 被适配前的度量
     */
    private DisplayMetrics originalDm;

    /**
     * 系统 DisplayMetrics 数据
     */
    public final DisplayMetrics getDisplayMetrics2() {
        // Read fresh on every call, so each derived value follows the application's current
        // metrics.
        return MvvmManager.getApp().getResources().getDisplayMetrics();
    }

    /**
     * The logical density of the display.
     */
    public final float getDensity() {
        return getDisplayMetrics2().density;
    }

    /**
     * A scaling factor for fonts displayed on the display.
     */
    public final float getScaledDensity() {
        return getDisplayMetrics2().scaledDensity;
    }

    /**
     * The exact physical pixels per inch of the screen in the X dimension.
     */
    public final float getXdpi() {
        return getDisplayMetrics2().xdpi;
    }

    /**
     * The exact physical pixels per inch of the screen in the Y dimension.
     */
    public final float getYdpi() {
        return getDisplayMetrics2().ydpi;
    }

    /**
     * 用于适配字体，未开启字体缩放时配置中的字体缩放尺寸将被忽略
     */
    public final float getFontScaleDensity() {
        // Dividing by fontScale cancels the user's system font size: scaledDensity 3.3 with
        // fontScale 1.1 gives 3.0.
        return getScaledDensity() / (enableScaleFont ? 1f : MvvmManager.getApp().getResources().getConfiguration().fontScale);
    }

    /**
     * 用于适配尺寸的 Density
     */
    public final float getAdaptDensity() {
        // 按宽度适配时取宽和高中的小值，否则取大值
        // 根据屏幕大小适配方式来选择
        final int screenSize = screenAdaptationByWidth ? Math.min(getDisplayMetrics2().widthPixels, getDisplayMetrics2().heightPixels)
            : Math.max(getDisplayMetrics2().widthPixels, getDisplayMetrics2().heightPixels);
        // designUiDp must be positive; 0 yields Infinity. Example: a 1080 px side with designUiDp
        // 360 gives 3.0.
        return (float)screenSize / designUiDp;
    }

    /**
     * 用于字体适配的 ScaledDensity
     */
    public final float getAdaptScaledDensity() {
        // Keeps the font-to-size ratio of the system metrics: adapted 3.0, font density 3.3,
        // density 3.0 and scaleFactor 1 give 3.3.
        return getAdaptDensity() * (getFontScaleDensity() / getDensity()) * scaleFactor;
    }

    /**
     * The exact physical pixels per inch of the screen in the X dimension.
     */
    public final float getAdaptXdpi() {
        // Scales dpi by the same ratio as density: density 2.75 adapted to 3.0 turns xdpi 400 into
        // about 436.
        return getAdaptDensity() / getDensity() * getXdpi();
    }

    /**
     * The exact physical pixels per inch of the screen in the Y dimension.
     */
    public final float getAdaptYdpi() {
        return getAdaptDensity() / getDensity() * getYdpi();
    }

    /**
     * The screen density expressed as dots-per-inch.
     */
    public final int getAdaptDensityDpi() {
        // DENSITY_DEFAULT is 160, so adapted density 3.0 gives 480; fractions are truncated.
        return (int)(DisplayMetrics.DENSITY_DEFAULT * getAdaptDensity());
    }

    /**
     * 应用到 Resources
     *
     * @param resources
     * @param enable true 使用自适用的度量，false 使用系统默认度量
     */
    public final void applyToResources(Resources resources, boolean enable) {
        if (resources == null) {
            return;
        }
        DisplayMetrics activityDm = resources.getDisplayMetrics();
        // The application's own metrics are first put back as they were, so that adapting them
        // again starts from the system values.
        if (activityDm == getDisplayMetrics2() && originalDm != null) {
            activityDm.density = originalDm.density;
            activityDm.scaledDensity = originalDm.scaledDensity;
            activityDm.densityDpi = originalDm.densityDpi;
            activityDm.xdpi = originalDm.xdpi;
            activityDm.ydpi = originalDm.ydpi;
            originalDm = null;
        }
        if (enable) {
            final float density = getAdaptDensity();
            final float scaledDensity = getAdaptScaledDensity();
            final int densityDpi = getAdaptDensityDpi();
            final float xdpi = getAdaptXdpi();
            final float ydpi = getAdaptYdpi();
            if (activityDm == getDisplayMetrics2()) {
                originalDm = new DisplayMetrics();
                originalDm.setTo(activityDm);
            }
            activityDm.density = density;
            activityDm.scaledDensity = scaledDensity;
            activityDm.densityDpi = densityDpi;
            activityDm.xdpi = xdpi;
            activityDm.ydpi = ydpi;
        } else {
            // Restores by copying the application's current metrics over this Resources' metrics.
            activityDm.setTo(getDisplayMetrics2());
        }
    }

    /**
     * @param enableScaleFontBySystem 是否开启字体缩放
     * @param screenAdaptationByWidth 是否按宽度适配
     * @param screenAdaptationUiDp 设计图 UI 宽或高，单位是 dp
     * @param scaledDensityScaleFactor 对字体尺寸进一步进行缩放
     */
    public ScreenAdapter(boolean enableScaleFontBySystem, boolean screenAdaptationByWidth, int screenAdaptationUiDp, float scaledDensityScaleFactor) {
        this.enableScaleFont = enableScaleFontBySystem;
        this.screenAdaptationByWidth = screenAdaptationByWidth;
        this.designUiDp = screenAdaptationUiDp;
        this.scaleFactor = scaledDensityScaleFactor;
    }

    public ScreenAdapter(boolean enableScaleFontBySystem, boolean screenAdaptationByWidth, int screenAdaptationUiDp, float scaledDensityScaleFactor, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces one argument with the MvvmConfig value: 1 enableScaleFont, 2
        // byWidth, 4 designUiDp, 8 scaleFactor.
        this((mask & 1) != 0 ? MvvmConfig.instance.getEnableScaleFont() : enableScaleFontBySystem, (mask & 2) != 0 ? MvvmConfig.instance.getScreenAdaptationByWidth() : screenAdaptationByWidth, (mask & 4) != 0 ? MvvmConfig.instance.getDesignWidth() : screenAdaptationUiDp, (mask & 8) != 0 ? MvvmConfig.instance.getScale() : scaledDensityScaleFactor);
    }

    public ScreenAdapter() {
        // Mask 15 takes all four settings from MvvmConfig; the literal arguments are ignored.
        this(false, false, 0, 0.0f, 15, null);
    }
}
