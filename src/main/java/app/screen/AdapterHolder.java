/*
 * Gives global access to one ScreenAdapter that is created lazily on first use, and forwards
 * density queries and resource adaptation to it. Creation reads the app configuration and the
 * application's display metrics, so the first call must come after both are set up.
 */
package app.screen;

import android.app.Activity;
import android.content.res.Resources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 工具全局初始化完毕后才能调用
 */
public final class AdapterHolder {

    public static final AdapterHolder INSTANCE = new AdapterHolder();
    /**
     * DefaultAdapterFactory passes mask 15, which sets bits 1, 2, 4 and 8, so all four
     * ScreenAdapter settings are taken from the configuration.
     */
    public static final Lazy adapter = LazyKt.lazy(DefaultAdapterFactory.INSTANCE);

    public final ScreenAdapter getAdapter() {
        return (ScreenAdapter)adapter.getValue();
    }

    /**
     * @return 用于适配的缩放密度
     */
    public final float getAdaptDensity() {
        return getAdapter().getAdaptDensity();
    }

    /**
     * @return 用于适配的倍尺字体缩放密度
     */
    public final float getAdaptScaledDensity() {
        return getAdapter().getAdaptScaledDensity();
    }

    /**
     * @param activity
     * @param enable 是否开启了适配，如果开启就是使用适配后的进行使用，反之使用默认的
     */
    public final void applyToActivity(Activity activity, boolean enable) {
        // A null activity becomes null resources, which ScreenAdapter.applyToResources ignores.
        applyToResources(activity == null ? null : activity.getResources(), enable);
    }

    /**
     * @param resources
     * @param enable 是否开启了适配，如果开启就是使用适配后的进行使用，反之使用默认的
     */
    public final void applyToResources(Resources resources, boolean enable) {
        getAdapter().applyToResources(resources, enable);
    }

    public static final class DefaultAdapterFactory extends Lambda<ScreenAdapter> implements Function0<ScreenAdapter> {

        public static final DefaultAdapterFactory INSTANCE = new DefaultAdapterFactory();

        public DefaultAdapterFactory() {
            super(0);
        }

        @Override
        public final ScreenAdapter invoke() {
            return new ScreenAdapter(false, false, 0, 0.0f, 15, null);
        }
    }
}
