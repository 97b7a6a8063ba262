// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): makes map status changes; fitting a
// bounds computes the zoom for real on the Web Mercator projection that Projection uses.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return status == null ? null : new MapStatusUpdate((current, w, h) -> status.over(current));
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return target == null ? null : new MapStatusUpdate((current, w, h) -> new MapStatus(target, Float.NaN).over(current));
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return target == null ? null : new MapStatusUpdate((current, w, h) -> new MapStatus(target, zoom).over(current));
    }

    /** Fits the bounds into the whole map view. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return bounds == null ? null : new MapStatusUpdate((current, w, h) -> fit(current, bounds, w, h));
    }

    /** Fits the bounds into a width x height box at the centre of the map view. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        return bounds == null ? null : new MapStatusUpdate((current, w, h) -> fit(current, bounds, width, height));
    }

    private static MapStatus fit(MapStatus current, LatLngBounds bounds, int width, int height) {
        double[] ne = Projection.world(bounds.northeast, 0);
        double[] sw = Projection.world(bounds.southwest, 0);
        double dx = Math.abs(ne[0] - sw[0]);
        double dy = Math.abs(ne[1] - sw[1]);
        float zoom = current.zoom;
        if (width > 0 && height > 0 && (dx > 0 || dy > 0)) {
            double zx = dx > 0 ? Math.log(width / dx) / Math.log(2) : Double.MAX_VALUE;
            double zy = dy > 0 ? Math.log(height / dy) / Math.log(2) : Double.MAX_VALUE;
            zoom = (float) Math.min(zx, zy);
        } else if (dx == 0 && dy == 0) {
            zoom = 21f;
        }
        return new MapStatus(bounds.getCenter(), zoom).over(current);
    }
}
