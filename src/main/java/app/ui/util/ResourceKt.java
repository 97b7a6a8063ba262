/*
 * Resolves a Context from a Fragment, View, Context or any other object, falling back to the
 * application from MvvmManager, and uses it to load colors, strings and drawables by resource id.
 * Screen metrics come from the window's visible frame combined with UiKt.getScreenSize into a
 * ScreenInfo. Call stacks are printed only while MvvmConfig logging is on.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import app.mvvm.MvvmConfig;
import app.mvvm.MvvmManager;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceKt {
	
	/**
	 * Any receiver that is not a Fragment, View or Context, including null, falls through to the
	 * application context, so callers can pass whatever object they hold.
	 */
	public static final Context getContextFromAny(Object $this$getContextFromAny) {
		Context context;
		if ($this$getContextFromAny instanceof Fragment) {
			context = ((Fragment) $this$getContextFromAny).getContext();
			// A fragment that is not attached has no context, so the application is used instead.
			if (context == null) {
				context = MvvmManager.getApp();
			}
			
			// Throws if the application is also null; the other branches return without this
			// check.
			Intrinsics.checkNotNullExpressionValue(context, "{\n            context ?: app\n        }");
		} else if ($this$getContextFromAny instanceof View) {
			context = ((View) $this$getContextFromAny).getContext();
			if (context == null) {
				context = MvvmManager.getApp();
			}
		} else if ($this$getContextFromAny instanceof Context) {
			context = (Context) $this$getContextFromAny;
		} else {
			context = MvvmManager.getApp();
		}
		
		return context;
	}
	
	public static final int getResColor(Object $this$getResColor, int res) {
		return ContextCompat.getColor(getContextFromAny($this$getResColor), res);
	}
	
	public static final void setTextColorResource(TextView $this$setTextColorResource, int res) {
		Intrinsics.checkNotNullParameter($this$setTextColorResource, "<this>");
		// Resolves the color against the view's own context and applies it as one color for all
		// states.
		$this$setTextColorResource.setTextColor(ContextCompat.getColor($this$setTextColorResource.getContext(), res));
	}
	
	public static final CharSequence getResString(Object $this$getResString, int res) {
		String string = getContextFromAny($this$getResString).getString(res);
		Intrinsics.checkNotNullExpressionValue(string, "getContextFromAny().getString(stringRes)");
		return string;
	}
	
	public static final Drawable getResDrawable(Object $this$getResDrawable, int res) {
		return androidx.appcompat.content.res.AppCompatResources.getDrawable(getContextFromAny($this$getResDrawable), res);
	}
	
	/**
	 * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>   屏幕信息
	 */
	public static final ScreenInfo getScreenInfo(Activity $this$getScreenInfo) {
		Intrinsics.checkNotNullParameter($this$getScreenInfo, "<this>");
		Window win = $this$getScreenInfo.getWindow();
		Intrinsics.checkNotNullExpressionValue(win, "window");
		return getScreenInfo(win);
	}
	
	public static final ScreenInfo getScreenInfo(Window $this$getScreenInfo) {
		Intrinsics.checkNotNullParameter($this$getScreenInfo, "<this>");
		Rect it = new Rect();
		// Fills the rect with the part of the window not covered by system windows; its top is
		// taken as the status bar height.
		$this$getScreenInfo.getDecorView().getWindowVisibleDisplayFrame(it);
		
		int statusBarHeight = it.top;
		Point point = UiKt.getScreenSize($this$getScreenInfo, false);
		// Full real height minus the visible bottom: on a 2400-pixel tall screen with a visible
		// frame ending at 2280, the navigation bar height is 120 and navigationBarShow is true,
		// while a frame reaching 2400 gives 0 and false.
		int navigationBarHeight = point.y - it.bottom;
		ScreenInfo screenInfo = new ScreenInfo(statusBarHeight, navigationBarHeight, statusBarHeight > 0, navigationBarHeight > 0, point.x, point.y);
		return screenInfo;
	}
	
	public static final void logCallStack(String msgFlag) {
		if (MvvmConfig.instance.getLoggingEnabled()) {
			// The Throwable is only built to print the current stack with a tagged message; it is
			// never thrown, and a null msgFlag is appended as the text "null".
			Throwable throwable = new Throwable(Intrinsics.stringPlus("调用堆栈打印------------->", msgFlag));
			throwable.printStackTrace();
		}
	}
}
