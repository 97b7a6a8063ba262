// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): something added to a BaiduMap; the map
// keeps it until remove() or BaiduMap.clear().
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }

    /** Draws this overlay on the placeholder map view. */
    abstract void draw(Canvas canvas, Projection projection, PlaceholderMapView view);
}
