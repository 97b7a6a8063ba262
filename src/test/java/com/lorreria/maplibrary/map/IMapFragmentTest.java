/*
 * Runs IMapFragment with the Baidu map inside a Robolectric FragmentActivity and watches its
 * callbacks through a MapListener that records marker clicks, locations and load counts. Before
 * each test the fragment is attached and the main looper idled, so the map is loaded and
 * getBaiduMap is non-null. Tests act through the fragment's API or through touch events sent to
 * mapView, then read back the BaiduMap's overlays. Taps turn a LatLng into screen pixels with the
 * map's projection, so they depend on the zoom and centre at that moment. The location test sets
 * the map.location system property, and @After clears it so it does not carry over to other tests.
 */
package com.lorreria.maplibrary.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.map.MapController.MapListener;
import app.map.MapController.MapPoint;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMapFragmentTest {

    /**
     * These fields are filled by the listener. JUnit makes a new test instance per test, so each
     * test starts with them empty.
     */
    private final List<MapPoint> markerClicks = new ArrayList<>();
    private final List<MapPoint> locations = new ArrayList<>();
    /**
     * Counts onMapLoaded calls; the first test expects exactly 1 after setup.
     */
    private int loaded;
    private IMapFragment fragment;

    private final MapListener listener = new MapListener() {
        @Override
        public void onMapStatusChange() {
        }

        @Override
        public void onMarkerClick(MapPoint marker) {
            markerClicks.add(marker);
        }

        @Override
        public void onMapClick(MapPoint point) {
        }

        @Override
        public void onMapLoaded() {
            loaded++;
        }

        @Override
        public void onLocationChanged(MapPoint point) {
            locations.add(point);
        }
    };

    @Before
    public void showMap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new IMapFragment();
        // commitNow attaches the fragment synchronously, so it is in place before the listener is
        // added and the looper is idled.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.addListener(listener);
        idle();
        assertNotNull(fragment.mapImpl.getBaiduMap());
    }

    @After
    public void resetLocation() {
        System.clearProperty("map.location");
    }

    @Test
    public void pointsShowAsMarkersAndAMarkerTapReachesTheListener() {
        assertEquals(1, loaded);
        MapPoint far = point(39.9240, 116.4040, "far");
        List<MapPoint> points = new ArrayList<>(Arrays.asList(far));
        for (int i = 0; i < 4; i++) {
            // Latitudes run from 39.9150 to 39.9156 in steps of 0.0002, roughly 22 m apart. far
            // sits at 39.9240, about 1 km north of them.
            points.add(point(39.9150 + i * 0.0002, 116.4040, "near" + i));
        }
        fragment.setMapPoints(points, true, false, null, null, null, 0, 0);
        idle();

        // The four close points form one group, the far one stands alone.
        List<Marker> markers = markers();
        assertEquals(2, markers.size());
        // The order of markers among the overlays is not relied on. The marker at far's exact
        // latitude is the single one, and the other is the group.
        Marker single = markers.get(0).getPosition().latitude == far.latitude ? markers.get(0) : markers.get(1);
        Marker group = single == markers.get(0) ? markers.get(1) : markers.get(0);

        tap(single.getPosition());
        assertEquals(1, markerClicks.size());
        // The tap reports the very MapPoint instance passed to setMapPoints, with its tag intact.
        assertSame(far, markerClicks.get(0));
        assertEquals("far", markerClicks.get(0).getTag());

        // A tap on the group zooms in until its points stand apart.
        float zoom = map().getMapStatus().zoom;
        // A group tap must not reach onMarkerClick, so the count stays 1. After the zoom, the four
        // group members and far show as 5 separate markers.
        tap(group.getPosition());
        idle();
        assertTrue(map().getMapStatus().zoom > zoom);
        assertEquals(1, markerClicks.size());
        assertEquals(5, markers().size());
    }

    @Test
    public void theLocationReachesTheListener() {
        System.setProperty("map.location", "30.5928,114.3055");
        // With map.location set to 30.5928,114.3055, one location callback is expected with those
        // coordinates and a non-null city. The map's own location data must move to the same
        // latitude.
        fragment.mapImpl.startLocation();
        idle();

        assertEquals(1, locations.size());
        MapPoint here = locations.get(0);
        assertEquals(30.5928, here.getLatitude(), 1e-9);
        assertEquals(114.3055, here.getLongitude(), 1e-9);
        assertNotNull(here.getAddress().getCity());
        assertEquals(30.5928, map().getLocationData().latitude, 1e-9);

        fragment.mapImpl.stopLocation();
        // Five seconds of looper time are let pass after stopLocation, so any delayed or repeating
        // updates come due. A count still at 1 shows none arrived.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(1, locations.size());
    }

    @Test
    public void polygonsAndTextAreDrawnTappedAndCleared() {
        MapPoint park = point(39.9150, 116.4040, "park");
        // The children span 39.9140–39.9160 by 116.4030–116.4050, so the later tap at
        // 39.9155,116.4045 falls inside this rectangle.
        park.setChildren(Arrays.asList(point(39.9140, 116.4030, null), point(39.9140, 116.4050, null),
                point(39.9160, 116.4050, null), point(39.9160, 116.4030, null)));
        fragment.showMapPoint(park, 18f);
        // Colours are ARGB ints: the fill has alpha 0x33 and the stroke is opaque. The polygon is
        // drawn before the text, which is why the overlays below are read as index 0 and then
        // index 1.
        fragment.drawPolygon(0x3300FF00, 0xFF00AA00, 4, Arrays.asList(park));
        fragment.addText("里程 120 米", 0xFFFF4081, 32, 0xFFFFFFFF, 0f, new LatLng(39.9150, 116.4040));
        idle();

        List<Overlay> overlays = map().getOverlays();
        assertEquals(2, overlays.size());
        Polygon polygon = (Polygon) overlays.get(0);
        assertEquals(4, polygon.getPoints().size());
        assertEquals(0x3300FF00, polygon.getFillColor());
        assertEquals(0xFF00AA00, polygon.getStroke().color);
        Text text = (Text) overlays.get(1);
        assertEquals("里程 120 米", text.getText());
        assertEquals(0xFFFF4081, text.getBgColor());
        assertEquals(32, text.getFontSize());

        // A tap inside the park's area reports the park.
        tap(new LatLng(39.9155, 116.4045));
        assertEquals(1, markerClicks.size());
        assertSame(park, markerClicks.get(0));

        // clearMap must empty both the BaiduMap's overlays and the implementation's overlay map.
        // The same tap afterwards then reports nothing, and the count stays 1.
        fragment.clearMap();
        assertTrue(map().getOverlays().isEmpty());
        assertTrue(fragment.mapImpl.getOverlayMap().isEmpty());
        tap(new LatLng(39.9155, 116.4045));
        assertEquals(1, markerClicks.size());
    }

    private static MapPoint point(double lat, double lng, Object tag) {
        MapPoint point = new MapPoint(lat, lng);
        point.setZIndex(android.R.drawable.star_on);
        point.setTag(tag);
        return point;
    }

    private BaiduMap map() {
        return fragment.mapImpl.getBaiduMap();
    }

    private List<Marker> markers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map().getOverlays()) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** A finger tap on the map view just above the position (where a marker's icon is drawn). */
    private void tap(LatLng position) {
        View view = fragment.mapImpl.mapView;
        Point p = map().getProjection().toScreenLocation(position);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart form a tap rather than a drag or long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y - 3, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y - 3, 0));
    }

    private static void idle() {
        // idle runs only the tasks already due on the paused main looper. Delayed tasks wait until
        // the clock is advanced, as idleFor does.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
