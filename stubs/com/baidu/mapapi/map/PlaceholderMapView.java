// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): what MapView and TextureMapView share.
// There are no map tiles: the view paints a plain background with the word "Map (stand-in)", and
// draws the overlays and the device position on it. A tap goes to the BaiduMap (see BaiduMap.tap);
// the map counts as loaded once the view has a size.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

abstract class PlaceholderMapView extends FrameLayout {
    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded;
    private float downX;
    private float downY;

    PlaceholderMapView(Context context, BaiduMapOptions options) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE9EFE4);
        MapStatus start = new MapStatus(new LatLng(39.915119, 116.403963), 12f);
        if (options != null && options.mapStatus != null) {
            start = options.mapStatus.over(start);
        }
        map = new BaiduMap(this, start);
    }

    public final BaiduMap getMap() {
        return map;
    }

    public final void onCreate(Context context, Bundle savedInstanceState) {
    }

    public final void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Empty in this stub; the SDK's MapView resumes map rendering here, whereas this placeholder
     * redraws whenever Android asks it to.
     */
    public final void onResume() {
    }

    /**
     * Empty in this stub; the SDK's MapView pauses map rendering here.
     */
    public final void onPause() {
    }

    public final void onDestroy() {
        map.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!loaded && w > 0 && h > 0) {
            loaded = true;
            post(map::loaded);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFF9AA69A);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        canvas.drawText("Map (stand-in)", 16, paint.getTextSize() + 16, paint);
        Projection projection = map.getProjection();
        for (Overlay overlay : new ArrayList<>(map.overlays())) {
            overlay.draw(canvas, projection, this);
        }
        MyLocationData data = map.getLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            Point p = projection.toScreenLocation(new LatLng(data.latitude, data.longitude));
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    map.tap((int) event.getX(), (int) event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
