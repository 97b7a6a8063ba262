// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): an overlay icon, from a drawable resource
// or a bitmap; a resource is drawn into a bitmap when the map first needs it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptor {
    final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /** The icon's bitmap, or null when its resource can't be drawn (no context, unknown id). */
    public Bitmap getBitmap() {
        return bitmap(SDKInitializer.getContext());
    }

    Bitmap bitmap(Context context) {
        if (bitmap == null && resId != 0 && context != null) {
            try {
                Drawable d = context.getDrawable(resId);
                if (d != null) {
                    float density = context.getResources().getDisplayMetrics().density;
                    int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : (int) (24 * density);
                    int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : (int) (24 * density);
                    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    d.setBounds(0, 0, w, h);
                    d.draw(new Canvas(b));
                    bitmap = b;
                }
            } catch (RuntimeException e) {
                return null;
            }
        }
        return bitmap;
    }
}
