/*
 * Switches the status bar content between dark and light for an Activity or a Window through the
 * AndroidX insets controller.
 */
package app.ui.util;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarKt {
	
	/**
	 * 状态栏内容 黑色文字
	 */
	public static final void isStatusBarBlackTextColor(Activity $this$isStatusBarBlackTextColor, boolean isBlackStatusBarTextColor) {
		Intrinsics.checkNotNullParameter($this$isStatusBarBlackTextColor, "<this>");
		// The Activity form only forwards its window, so both forms behave alike.
		Window win = $this$isStatusBarBlackTextColor.getWindow();
		Intrinsics.checkNotNullExpressionValue(win, "window");
		isStatusBarBlackTextColor(win, isBlackStatusBarTextColor);
	}
	
	public static final void isStatusBarBlackTextColor(Window $this$isStatusBarBlackTextColor, boolean isBlackStatusBarTextColor) {
		Intrinsics.checkNotNullParameter($this$isStatusBarBlackTextColor, "<this>");
		WindowInsetsControllerCompat controller = WindowCompat.getInsetsController($this$isStatusBarBlackTextColor, $this$isStatusBarBlackTextColor.getDecorView());
		// When no controller is returned nothing changes; true asks for dark status bar content
		// suited to a light background, false for light content.
		if (controller != null) {
			controller.setAppearanceLightStatusBars(isBlackStatusBarTextColor);
		}
	}
}
