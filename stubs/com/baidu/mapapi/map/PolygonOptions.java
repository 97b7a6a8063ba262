// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): describes a Polygon (at least 3 points).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private int fillColor = 0xFF000000;
    private Stroke stroke = new Stroke(5, 0xFF000000);

    public PolygonOptions points(List<LatLng> points) {
        if (points == null || points.size() < 3) {
            throw new IllegalArgumentException("BDMapSDKException: points count can not less than three");
        }
        this.points = points;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    /**
     * Ignores the argument, so the polygon is always drawn; in the SDK, false hides it.
     */
    public PolygonOptions visible(boolean visible) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (points == null) {
            throw new IllegalArgumentException("BDMapSDKException: when you add polygon, you must at least supply 3 points");
        }
        return new Polygon(points, fillColor, stroke);
    }
}
