/*
 * Click listener contract that ignores clicks arriving within getClickSpace milliseconds of the
 * last accepted one. The last time lives in a static field of ClickTimer, so every listener shares
 * one interval.
 */
package app.mvvm.ui;

import android.view.View;

import app.mvvm.MvvmConfig;

public interface SafeClickListener extends View.OnClickListener {
    ClickTimer clickTimer = ClickTimer.INSTANCE;

    void onSingleClick(View view);

    /**
     * 点击间隔时间，间隔内的点击会被忽略
     */
    long getClickSpace();

    final class ClickTimer {
        public static final ClickTimer INSTANCE;

        public static long lastClickTime;

        public final long getLastClickTime() {
            return lastClickTime;
        }

        public final void setLastClickTime(long time) {
            lastClickTime = time;
        }

        static {
            INSTANCE = new ClickTimer();
        }
    }

    final class DefaultImpls {
        // 距上次点击不足 getClickSpace() 毫秒时忽略本次点击
        public static void dispatchSingleClick(SafeClickListener fragment, View v) {
            long time = System.currentTimeMillis();
            long offsetTime = time - ClickTimer.INSTANCE.getLastClickTime();
            long delayMillis = fragment.getClickSpace();
            // With a space of 500 and a last click at 1000, a click at 1300 gives 300 and is
            // ignored, while one at 1500 passes.
            if (offsetTime < delayMillis) {
                return;
            }
            // The time is recorded even when v is null, so such a click still starts a new
            // interval.
            ClickTimer.INSTANCE.setLastClickTime(System.currentTimeMillis());
            if (v != null) {
                fragment.onSingleClick(v);
            }
        }

        public static long getDefaultClickSpace(SafeClickListener fragment) {
            return MvvmConfig.instance.getDelayMillis();
        }
    }
}
