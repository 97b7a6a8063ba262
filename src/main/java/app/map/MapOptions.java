/*
 * Holds map settings: a public zoom level starting at 1, read by getZoomLevel, and a public flag
 * set by setEnabled and read by isEnabled.
 */
package app.map;

/**
 * 地图相关配置
 */
public final class MapOptions {

    public static final Companion COMPANION = new Companion();

    /**
     * 放大级别
     */
    public int zoomLevel = 1;

    /** 方向传感器是否在地图上生效 */
    public boolean isEnabled;

    public final int getZoomLevel() {
        return zoomLevel;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }

    public final void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
