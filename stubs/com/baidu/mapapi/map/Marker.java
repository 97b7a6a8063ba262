// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): a point icon on the map; a tap within its
// icon (anchored at its bottom centre) goes to BaiduMap's OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** Where the icon sits on the view; without a drawable icon, a 24 dp square. */
    Rect bounds(Projection projection, PlaceholderMapView view) {
        Point p = projection.toScreenLocation(position);
        Bitmap b = icon == null ? null : icon.bitmap(view.getContext());
        int side = (int) (24 * view.getResources().getDisplayMetrics().density);
        int w = b != null ? b.getWidth() : side;
        int h = b != null ? b.getHeight() : side;
        return new Rect(p.x - w / 2, p.y - h, p.x + w - w / 2, p.y);
    }

    @Override
    void draw(Canvas canvas, Projection projection, PlaceholderMapView view) {
        Rect r = bounds(projection, view);
        Bitmap b = icon == null ? null : icon.bitmap(view.getContext());
        if (b != null) {
            canvas.drawBitmap(b, null, r, null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFE53935);
            canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), r.width() / 3f, paint);
        }
    }
}
