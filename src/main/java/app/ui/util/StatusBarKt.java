package app.ui.util;

import android.app.Activity;
import android.view.Window;

import b.k.j.f0;
import b.k.j.i0;

import e.a0.d.l;

public final class StatusBarKt {
	
	/**
	 * 状态栏内容 黑色文字
	 */
	public static final void isStatusBarBlackTextColor(Activity $this$isStatusBarBlackTextColor, boolean isBlackStatusBarTextColor) {
		l.g($this$isStatusBarBlackTextColor, "<this>");
		Window win = $this$isStatusBarBlackTextColor.getWindow();
		l.f(win, "window");
		isStatusBarBlackTextColor(win, isBlackStatusBarTextColor);
	}
	
	public static final void isStatusBarBlackTextColor(Window $this$isStatusBarBlackTextColor, boolean isBlackStatusBarTextColor) {
		l.g($this$isStatusBarBlackTextColor, "<this>");
		// When no controller is returned, the status bar is left unchanged.
		i0 controller = f0.a($this$isStatusBarBlackTextColor, $this$isStatusBarBlackTextColor.getDecorView());
		if (controller != null) {
			// The flag is passed through unchanged. The Activity overload above delegates here
			// with its window.
			controller.b(isBlackStatusBarTextColor);
		}
	}
}
