/*
 * An abstract Fragment base for MapController implementations that holds their shared state:
 * enable flags, a listener list, the options provider and a device orientation sensor.
 * startLocation asks the provider for MapOptions and, when they are enabled, starts the sensor.
 * The sensor's readings land in the orientation field through onOrientationChanged. stopLocation
 * and onDestroy stop the sensor, and onDestroy also empties the listener list. The nested
 * Companion opens a transit route between two points through BaiduMapRoutePlan.
 */
package com.lorreria.maplibrary.map;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;

import app.map.MapController;
import app.map.MapOptions;
import app.map.OrientationSensor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMap extends Fragment implements MapController {

    public boolean isMapEnabled() {
        return this.mapEnabled;
    }

    public void setMapEnabled(boolean value) {
        this.mapEnabled = value;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public final Fragment asFragment() {
        return this;
    }

    public boolean mapEnabled = true;
    public boolean locationEnabled = true;

    public OrientationSensor orientationSensor;

    /**
     * Latest heading from the sensor; 0 until the first reading, and it keeps its last value after
     * the sensor stops.
     */
    public float orientation;

    public final float getOrientation() {
        return this.orientation;
    }

    public Function0<MapOptions> mapStateProvider = null;

    public final Function0<MapOptions> getMapStateProvider() {
        return this.mapStateProvider;
    }

    public final void setMapStateProvider(Function0<MapOptions> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mapStateProvider = listener;
    }

    /**
     * addListener keeps this in insertion order without nulls or duplicates; getListeners hands
     * out this same live list.
     */
    public final List<MapListener> listeners = new ArrayList<MapListener>();

    public void addListener(MapListener listener) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public List<MapListener> getListeners() {
        return this.listeners;
    }

    @Override
    public void onDestroy() {
        this.listeners.clear();
        // Stopping here keeps the sensor from reporting into a destroyed fragment.
        this.stopOrientationSensor();
        super.onDestroy();
    }

    public void startOrientationSensor() {
        // Stopping first makes a repeat call restart rather than double-start: the first call
        // creates and starts one sensor, later calls stop and start that same instance. With no
        // context and no sensor yet, nothing happens.
        this.stopOrientationSensor();
        if (this.orientationSensor == null && this.getContext() != null) {
            this.orientationSensor = new OrientationSensor(this.getContext());
            OrientationSensor sensor = this.orientationSensor;

            if (sensor != null) {
                sensor.setOnOrientationListener(f -> onOrientationChanged(BaseMap.this, f));
            }
        }

        OrientationSensor sensor2 = this.orientationSensor;
        if (sensor2 != null) {
            sensor2.start();
        }
    }

    public void stopOrientationSensor() {
        OrientationSensor sensor = this.orientationSensor;
        if (sensor != null) {
            sensor.stop();
        }
    }

    /**
     * Shared part of starting location: when the options enable the orientation sensor, it runs
     * with location, so each fix carries the latest heading.
     */
    public void startLocation() {
        // Without a provider the options are null and the sensor stays off.
        MapOptions options = this.mapStateProvider != null ? this.mapStateProvider.invoke() : null;
        if (options != null && options.isEnabled()) {
            this.startOrientationSensor();
        }
    }

    public void stopLocation() {
        this.stopOrientationSensor();
    }

    /**
     * Moves of the map are animated unless this is turned off.
     */
    public boolean animate = true;

    public boolean isAnimate() {
        return this.animate;
    }

    /**
     * Points given to setMapPoints are grouped by the cluster manager unless this is turned off.
     */
    public boolean clusterEnabled = true;

    public boolean isClusterEnabled() {
        return this.clusterEnabled;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns true only when building the options and opening the route both finish without an
         * exception; an exception is printed and yields false.
         */
        public final boolean openTransitRoute(Context context, MapPoint start, MapPoint end) {
            Intrinsics.checkNotNullParameter(start, "start");
            Intrinsics.checkNotNullParameter(end, "end");
            boolean open = false;
            try {
                LatLng startPoint = new LatLng(start.getLatitude(), start.getLongitude());
                LatLng endPoint = new LatLng(end.getLatitude(), end.getLongitude());
                RouteParaOption paraOption = new RouteParaOption();
                paraOption = paraOption.startPoint(startPoint);
                paraOption = paraOption.endPoint(endPoint);
                paraOption = paraOption.busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
                Intrinsics.checkNotNullExpressionValue(paraOption, "RouteParaOption()\n      …gyType.bus_recommend_way)");
                BaiduMapRoutePlan.openBaiduMapTransitRoute(paraOption, context);
                BaiduMapRoutePlan.finish(context);
                open = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return open;
        }
    }


    public static final Companion Companion = new Companion();

    /**
     * Target of the sensor listener set in startOrientationSensor; it only records the heading.
     */
    public static final void onOrientationChanged(BaseMap map, float f) {
        Intrinsics.checkNotNullParameter(map, "this$0");
        map.orientation = f;
    }
}
