/*
 * Holds one immutable snapshot of status bar and navigation bar heights, their visibility and the
 * screen size in pixels, as built by ResourceKt.getScreenInfo. Equality, hashing and the text form
 * cover all six fields.
 */
package app.ui.util;

public final class ScreenInfo {
	
	//状态栏高
	public final int statusBarHeight;
	
	//nav高
	public final int navigationBarHeight;
	
	//状态栏显示
	public final boolean statusBarShow;
	
	//导航条显示
	public final boolean navigationBarShow;
	
	//屏幕w，h
	public final int screenWidth;
	
	/**
	 * The show flags are passed in rather than derived here; getScreenInfo sets each one to
	 * whether its height is above zero.
	 */
	public ScreenInfo(int statusBarHeight, int navigationBarHeight, boolean statusBarShow, boolean navigationBarShow, int screenWidth, int screenHeight) {
		this.statusBarHeight = statusBarHeight;
		this.navigationBarHeight = navigationBarHeight;
		this.statusBarShow = statusBarShow;
		this.navigationBarShow = navigationBarShow;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}
	
	/**
	 * Full screen height, including the area under the system bars when built by getScreenInfo.
	 */
	public final int screenHeight;
	
	public final int getNavigationBarHeight() {
		return this.navigationBarHeight;
	}
	
	public final int getScreenHeight() {
		return this.screenHeight;
	}

	public String toString() {
		return "ScreenInfo(statusBarHeight=" +
			statusBarHeight + ", navigationBarHeight=" +
			navigationBarHeight + ", statusBarShow=" +
			statusBarShow + ", navigationBarShow=" +
			navigationBarShow + ", screenWidth=" +
			screenWidth + ", screenHeight=" +
			screenHeight + ')';
	}

	public int hashCode() {
		// Folds the six fields in declaration order, multiplying by 31 between each, with booleans
		// counted as 1 or 0, so two snapshots equal by equals always hash alike.
		return (((((((((Integer.hashCode(statusBarHeight)) * 31 + Integer.hashCode(navigationBarHeight)) * 31) + (statusBarShow ? 1 : 0)) * 31 + (navigationBarShow ? 1 : 0)) * 31) + Integer.hashCode(screenWidth)) * 31 + Integer.hashCode(screenHeight)));
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ScreenInfo)) {
			return false;
		} else {
			ScreenInfo it = (ScreenInfo) other;
			// Fields are compared in the same order as hashCode, and the first difference returns
			// false.
			if (statusBarHeight != it.statusBarHeight) {
				return false;
			} else if (navigationBarHeight != it.navigationBarHeight) {
				return false;
			} else if (statusBarShow != it.statusBarShow) {
				return false;
			} else if (navigationBarShow != it.navigationBarShow) {
				return false;
			} else if (screenWidth != it.screenWidth) {
				return false;
			} else {
				return screenHeight == it.screenHeight;
			}
		}
	}
}
