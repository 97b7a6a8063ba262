// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): a line through points on the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    private final List<LatLng> points;
    private final int color;
    private final int width;

    Polyline(List<LatLng> points, int color, int width) {
        this.points = new ArrayList<>(points);
        this.color = color;
        this.width = width;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    void draw(Canvas canvas, Projection projection, PlaceholderMapView view) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        Point last = null;
        for (LatLng p : points) {
            Point s = projection.toScreenLocation(p);
            if (last != null) {
                canvas.drawLine(last.x, last.y, s.x, s.y, paint);
            }
            last = s;
        }
    }
}
