/*
 * Gathers window and app helpers: opening a URL in another app, dimming a window, finishing every
 * tracked activity, running code on the main thread, showing toasts, hiding the keyboard,
 * measuring the screen and reading styled attributes. Thread handling links several of them: toast
 * hands its work to runOnMainThread, which runs inline on the main thread and otherwise posts to
 * MvvmManager's main handler. Screen size is measured in one of four ways, chosen by SDK level and
 * by whether system bar and cutout areas are removed; ResourceKt.getScreenInfo builds on the
 * full-size case.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Toast;

import app.mvvm.MvvmConfig;
import app.mvvm.MvvmManager;
import app.ui.util2.ImeUtils;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class UiKt {
	
	/**
	 * 使用默认浏览器，打开url链接
	 */
	public static final boolean goToWeb(Context $this$goToWeb, String url) {
		Intrinsics.checkNotNullParameter($this$goToWeb, "<this>");
		Intrinsics.checkNotNullParameter(url, "url");
		
		// Stays null unless startActivity returns, so the result is true only when the launch
		// completed without any throwable.
		Boolean success = null;
		
		try {
			Uri uri = Uri.parse(url);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			
			$this$goToWeb.startActivity(i);
			success = true;
		} catch (Throwable e) {
			if (MvvmConfig.instance.getLoggingEnabled()) {
				e.printStackTrace();
			}
		}
		
		return success != null;
	}
	
	/**
	 * @param bgAlpha: 范围0f 到1.0f  0f 全屏暗    1.0f透明全显示
	 */
	public static final void setWindowAlpha(Activity $this$setWindowAlpha, float bgAlpha) {
		Intrinsics.checkNotNullParameter($this$setWindowAlpha, "<this>");
		//根activity的window
		Window window = $this$setWindowAlpha.getWindow();
		setWindowAlpha(window, bgAlpha);
	}
	
	public static final void setWindowAlpha(Window $this$setWindowAlpha, float bgAlpha) {
		if ($this$setWindowAlpha == null) return;
		WindowManager.LayoutParams lp = $this$setWindowAlpha.getAttributes();
		// Skips setAttributes when the alpha already has the requested value, so a repeated call
		// does not push unchanged attributes to the window.
		boolean allowSet = lp.alpha != bgAlpha;
		if (allowSet) {
			//设置透明度
			lp.alpha = bgAlpha;
			$this$setWindowAlpha.setAttributes(lp);
		}
	}
	
	public static void exitApp(boolean isForeClose, int mask, Object marker) {
		// Bit 0x1 of mask replaces isForeClose with false; marker is not read.
		exitApp((mask & 1) != 0 ? false : isForeClose);
	}
	
	/**
	 * 结束所有Activity，isForeClose 为 true 时结束进程
	 */
	public static final void exitApp(boolean isForeClose) {
		// Each element from MvvmManager.getActivities() is cast to Activity and finished, so that
		// collection must hold only activities.
		for (Object element : MvvmManager.getActivities()) {
			((Activity) element).finish();
		}
		
		if (isForeClose) {
			// Ends the process with status -1 after the finish calls have been issued; the throw
			// after it is reached only if exit returns.
			System.exit(-1);
			throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
		}
	}
	
	/**
	 * 主线程 执行，
	 *如果是主线程，立即执行
	 */
	public static final Runnable runOnMainThread(Runnable run) {
		Intrinsics.checkNotNullParameter(run, "run");
		
		// On the main thread the runnable runs before this method returns; on any other thread it
		// is only queued and may run later. Either way the same runnable is returned.
		if (isMainThread())
			run.run();
		else MvvmManager.getMainHandler().post(run);
		
		return run;
	}
	
	public static final boolean isMainThread() {
		// A thread with no looper gets null from myLooper, so it counts as not the main thread.
		return Looper.getMainLooper() == Looper.myLooper();
	}
	
	public static void toast(CharSequence $this$toast, int duration, String s, int mask, Object marker) {
		// Bit 0x1 sets duration to 0 and bit 0x2 swaps in a fixed default text; marker is not
		// read.
		toast($this$toast, (mask & 1) != 0 ? 0 : duration, (mask & 2) != 0 ? "\u672a\u77e5\u6d88\u606f" : s);
	}
	
	/**
	 * Toast
	 *
	 * @param duration 可重写
	 * @param s        文本为空时显示的默认文本
	 */
	public static final void toast(CharSequence $this$toast, int duration, String s) {
		// Texts containing "job" in any letter case also print the caller's stack through
		// logCallStack before the toast is queued.
		boolean contains = $this$toast != null && StringsKt.contains($this$toast, "job", true);
		if (contains) ResourceKt.logCallStack($this$toast.toString());
		
		runOnMainThread(() -> showToastNow($this$toast, s, duration));
	}
	
	public static final void showToastNow(CharSequence $this_toast, String $default, int $duration) {
		// Uses the application context, so the toast does not depend on any activity; a null text
		// shows the default string instead.
		Toast.makeText(MvvmManager.getApp(), $this_toast == null ? $default : $this_toast, $duration).show();
	}
	
	/**
	 * 隐藏键盘
	 */
	public static final void hiddenKeyboard(Activity $this$hiddenKeyboard) {
		if ($this$hiddenKeyboard == null) return;
		// findFocus on the decor view returns null when no view has focus, and then the keyboard
		// is left alone.
		View activity_content = $this$hiddenKeyboard.getWindow().getDecorView().findFocus();
		if (activity_content != null)//没有焦点时为空
			ImeUtils.hideIme(activity_content);
	}
	
	/**
	 * 当前 屏幕信息，为了适配，这里先记着 需要适配的，获取一次没有变化的值，不要想着动态的（或者写个属性，内部 每次获取 变化的值）
	 *
	 * @param isOnlyDisplay 是否只获取显示区域（除去导航栏，刘海区域的size）
	 */
	public static Point getScreenSize(Activity receiver, boolean isOnlyDisplay, int i, Object object) {
		// Bit 0x1 forces isOnlyDisplay to false, giving the full size; the last argument is not
		// read.
		if ((i & 1) != 0) {
			isOnlyDisplay = false;
		}
		return getScreenSize(receiver, isOnlyDisplay);
	}
	
	public static final Point getScreenSize(Activity $this$getScreenSize, boolean isOnlyDisplay) {
		Intrinsics.checkNotNullParameter($this$getScreenSize, "<this>");
		Window win = $this$getScreenSize.getWindow();
		Intrinsics.checkNotNullExpressionValue(win, "window");
		return getScreenSize(win, isOnlyDisplay);
	}
	
	
	public static final Point getScreenSize(Window $this$getScreenSize, boolean isOnlyDisplay) {
		Intrinsics.checkNotNullParameter($this$getScreenSize, "<this>");
		Point size = new Point();
		// From SDK 30 the size comes from the current window metrics; older releases read the
		// default display.
		if (Build.VERSION.SDK_INT >= 30) {
			WindowMetrics currentWindowMetrics = $this$getScreenSize.getWindowManager().getCurrentWindowMetrics();
			Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "windowManager.currentWindowMetrics");
			Rect bounds = currentWindowMetrics.getBounds();
			Intrinsics.checkNotNullExpressionValue(bounds, "metrics.bounds");
			
			if (isOnlyDisplay) {
				WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
				Intrinsics.checkNotNullExpressionValue(windowInsets, "metrics.windowInsets");
				Insets insetsIgnoringVisibility = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()
						| WindowInsets.Type.displayCutout());
				Intrinsics.checkNotNullExpressionValue(insetsIgnoringVisibility, "windowInsets.getInsetsIg…ets.Type.displayCutout())");
				int horizontalInsets = insetsIgnoringVisibility.right + insetsIgnoringVisibility.left;
				int verticalInsets = insetsIgnoringVisibility.top + insetsIgnoringVisibility.bottom;
				// Subtracts the navigation bar and cutout insets on both axes, counted even while
				// hidden: bounds of 1080 by 2400 with a 90 top cutout and a 126 bottom bar give
				// 1080 by 2184.
				size.x = bounds.width() - horizontalInsets;
				size.y = bounds.height() - verticalInsets;
			} else {
				size.x = bounds.width();
				size.y = bounds.height();
			}
		} else {
			if (isOnlyDisplay) {
				// getSize excludes system decoration, while getRealSize below includes it; with no
				// default display the point stays at 0, 0.
				$this$getScreenSize.getWindowManager().getDefaultDisplay().getSize(size);
			} else {
				Display defaultDisplay = $this$getScreenSize.getWindowManager().getDefaultDisplay();
				if (defaultDisplay != null)
					defaultDisplay.getRealSize(size);
			}
		}
		return size;
	}
	
	/**
	 * R.styleable Styleable资源
	 *
	 * @param attrsArray     R.styleable 属性数组
	 * @param onGetTypeArray (a:TypedArray, attr:Int, index:Int)
	 */
	public static final void getAttrValue(Context $this$getAttrValue, int[] attrsArray, Function3<? super TypedArray, ? super Integer, ? super Integer, Unit> onGetTypeArray) {
		Intrinsics.checkNotNullParameter($this$getAttrValue, "<this>");
		Intrinsics.checkNotNullParameter(attrsArray, "attrsArray");
		Intrinsics.checkNotNullParameter(onGetTypeArray, "onGetTypeArray");
		// Resolves the attributes against the context's theme into a TypedArray that is recycled
		// once every callback has run, so callbacks must not keep it.
		TypedArray a = $this$getAttrValue.obtainStyledAttributes(attrsArray);
		Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(attrsArray)");
		if (MvvmConfig.instance.getLoggingEnabled()) {
			// Only when logging is enabled does a length mismatch between the attribute array and
			// the TypedArray throw IllegalStateException; otherwise the lengths are not compared.
			boolean b = attrsArray.length == a.length();
			if (!b) {
				throw new IllegalStateException("Assertion failed");
			}
		}
		int i = 0;
		for (int length = attrsArray.length; i < length; i++) {
			// The callback gets the TypedArray, the attribute id and its index, in array order; an
			// empty array calls it zero times.
			onGetTypeArray.invoke(a, attrsArray[i], i);
		}
		a.recycle();
	}
}
