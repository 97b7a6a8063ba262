/*
 * Builds numbered or labelled waypoint markers and keeps them in one shared overlay. The public
 * method clears the overlay, then, for each point, packs the coordinates and an index into a
 * reused Bundle. The private method takes that Bundle, logs the point, renders a text-labelled
 * view into a bitmap and adds the marker. The instance is created once by the nested holder class
 * and reached through b().
 */
package com.baidu.platform.comapi.wnplatform.h;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.wnplatform.a_2;
import com.thinker.radishsaas_android_maintance.zzx.R;

public class c_2 extends ItemizedOverlay {
    /**
     * These view parts are held while a bitmap is drawn. They are cleared only after the whole
     * loop in the public method, not after each point.
     */
    private View b;
    private ImageView d;
    private Context e;
    private TextView c;

    private c_2() {
        super(null, com.baidu.platform.comapi.walknavi.b_2.a().J().a());
    }

    public static c_2 b() {
        return c_2.a.a;
    }

    /**
     * lguideY and seraize must be at least as long as lguideX. Each call replaces all earlier
     * markers, because the overlay is cleared first.
     */
    public void a(Context context, int[] lguideX, int[] lguideY, int[] seraize) {
        this.e = context.getApplicationContext();
        Bundle bundle = new Bundle();
        this.removeAll();
        for (int i = 0; i < lguideX.length; ++i) {
            bundle.putDouble("x", (double) lguideX[i]);
            bundle.putDouble("y", (double) lguideY[i]);
            bundle.putInt("index", seraize[i]);
            this.a(context, bundle);
        }
        this.b = null;
        this.c = null;
        this.d = null;
    }

    /**
     * Missing keys read as 0. Each point is logged before its icon is drawn, and a null icon adds
     * no marker.
     */
    private void a(Context context, Bundle bundle) {
        double lng = bundle.getDouble("x");
        double lat = bundle.getDouble("y");
        int index = bundle.getInt("index");
        com.baidu.platform.comapi.wnplatform.d.a.a("tag", "addItem:lng:" + lng + "lat:" + lat + "index:" + index);
        GeoPoint geo = new GeoPoint(lat, lng);
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions ooA = new MarkerOptions();
        BitmapDescriptor bd = this.a(context, index);
        if (bd != null) {
            ooA.icon(bd);
            ooA.position(latLng);
            this.addItem(ooA);
        }
    }

    /**
     * When a_2.a().h() is 2 the label shows the index, so index 3 gives "3"; any other value shows
     * a fixed one-character label. Any exception, including the ClassCastException from a
     * non-Activity context, returns null.
     */
    private BitmapDescriptor a(Context context, int index) {
        try {
            this.b = ((Activity) context).getLayoutInflater().inflate(2130903055, null);
            this.c = (TextView) this.b.findViewById(R.dimen.design_snackbar_extra_spacing_horizontal);
            this.d = (ImageView) this.b.findViewById(R.dimen.design_snackbar_elevation);
            if (a_2.a().h() == 2) {
                this.c.setText(index + "");
            } else {
                this.c.setText("途");
            }

            // Unspecified measure specs (mode 0) let the view size itself to its label and image
            // before layout and the drawing-cache copy.
            this.b.setDrawingCacheEnabled(true);
            int width = View.MeasureSpec.makeMeasureSpec(0, 0);
            int height = View.MeasureSpec.makeMeasureSpec(0, 0);
            this.b.measure(width, height);
            this.b.layout(0, 0, this.b.getMeasuredWidth(), this.b.getMeasuredHeight());
            this.b.buildDrawingCache();
            Bitmap bitmap = this.b.getDrawingCache();
            BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(bitmap);
            return bd;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Holder for the single instance returned by b(), created when the class is first used.
     */
    public static class a {
        public static final c_2 a = new c_2();
    }
}
