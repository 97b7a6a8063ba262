/*
 * Builds map markers for a list of guide points and keeps them in one shared overlay. The array
 * method clears the overlay, then handles each point in turn. For each one it packs the
 * coordinates and an icon resource pair into a reused Bundle and passes it to the Bundle method.
 * That method renders the icon into a bitmap and adds the marker. The single instance is created
 * once through the nested holder class and reached through b().
 */
package com.baidu.platform.comapi.wnplatform.h;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.thinker.radishsaas_android_maintance.zzx.R;

public class a extends ItemizedOverlay {
    /**
     * The inflated marker view and its two images are held only while one bitmap is being drawn.
     * They are cleared in the finally block so no view outlives a call.
     */
    private View b;
    private ImageView c;
    private ImageView d;
    private Context e;

    /**
     * Private so that the holder's constant a_2.a is the only instance.
     */
    private a() {
        super(null, com.baidu.platform.comapi.walknavi.b_2.a().J().a());
    }

    /**
     * Returns the shared instance; the holder class is loaded, and the instance built, on the
     * first call.
     */
    public static a b() {
        return a_2.a;
    }

    /**
     * x holds longitudes and y holds latitudes. lguideY and direction must be at least as long as
     * lguideX, or the loop throws ArrayIndexOutOfBoundsException. The context must be an Activity
     * for any icon to render.
     */
    public void a(Context context, int[] lguideX, int[] lguideY, int[] direction) {
        this.e = context.getApplicationContext();
        Bundle bundle = new Bundle();
        // Clearing first means each call replaces the previous set of markers instead of adding to
        // it.
        this.removeAll();

        for (int i = 0; i < lguideX.length; ++i) {
            bundle.putDouble("x", (double) lguideX[i]);
            bundle.putDouble("y", (double) lguideY[i]);
            // A direction at or past the number of RouteGuideKind values adds no marker, since it
            // can't be used as an ordinal; a negative one would still throw.
            if (direction[i] < RouteGuideKind.values().length) {
                // The returned pair gives the upper image at index 0 and the lower image at index
                // 1.
                int[] resId = com.baidu.platform.comapi.walknavi.g.b.c_2
                        .a(RouteGuideKind.values()[direction[i]]);
                bundle.putInt("upResId", resId[0]);
                bundle.putInt("downResId", resId[1]);
                // The same Bundle is reused; all four keys are overwritten before each call, so no
                // value carries over from the previous point.
                this.a(context, bundle);
            }
        }

    }

    /**
     * Reads back the keys written by the array method; a missing key reads as 0. No marker is
     * added when the bitmap can't be built.
     */
    public void a(Context context, Bundle bundle) {
        double lng = bundle.getDouble("x");
        double lat = bundle.getDouble("y");
        int upResId = bundle.getInt("upResId");
        int downResId = bundle.getInt("downResId");
        GeoPoint geo = new GeoPoint(lat, lng);
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions ooA = new MarkerOptions();
        BitmapDescriptor bd = this.a(context, upResId, downResId);
        if(bd != null){
            ooA.icon(bd);
            ooA.position(latLng);
            this.addItem(ooA);
        }
    }

    /**
     * Inflates the marker layout, sets the two images, and measures with unspecified specs (mode
     * 0) so the view takes its natural size. It then lays the view out at that size and copies its
     * drawing cache into a BitmapDescriptor. Any exception, such as a ClassCastException when the
     * context isn't an Activity, yields null.
     */
    private BitmapDescriptor a(Context context, int upResId, int downResId) {
        try {
            this.b = ((Activity) context).getLayoutInflater().inflate(2130903056, null);
            this.c = (ImageView) this.b.findViewById(R.dimen.design_snackbar_max_width);
            this.c.setImageResource(upResId);
            this.d = (ImageView) this.b.findViewById(R.dimen.design_snackbar_min_width);
            this.d.setImageResource(downResId);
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
        } finally {
            this.b = null;
            this.c = null;
            this.d = null;
        }
    }

    /**
     * The holder's static constant is built when the class is first used, which gives lazy
     * one-time creation without locking.
     */
    public static class a_2 {
        public static final a a = new a();
    }
}
