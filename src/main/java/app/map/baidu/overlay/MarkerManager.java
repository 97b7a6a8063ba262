package app.map.baidu.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 点标记管理类。用于管理和控制地图上的点标记。
 */
public class MarkerManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMarkerDragListener {
    /**
     * 添加和管理点标记。
     */
    public class MarkerCollection {

        /**
         * Null means clicks on this collection's markers are left unhandled.
         */
        public BaiduMap.OnMarkerClickListener markerClickListener;
        public BaiduMap.OnMarkerDragListener markerDragListener;
        public final Set<Marker> markers = new HashSet<Marker>();

        /**
         * Adds a marker to the collection.
         *
         * @param options the marker options.
         * @return the new {@link Marker}.
         */
        public Marker addMarker(MarkerOptions options) {
            // Assumes the options always produce a Marker, otherwise the cast throws.
            Marker marker = (Marker) baiduMap.addOverlay(options);
            markers.add(marker);
            // Registering the owner here lets the manager route click and drag events for this
            // marker to this collection's listeners.
            markerCollections.put(marker, this);
            return marker;
        }

        /**
         * Removes a marker from the collection.
         *
         * @param marker the marker to remove
         * @return true if removed, false if not found
         */
        public boolean removeMarker(Marker marker) {
            // A marker from another collection is left on the map and false is returned.
            if (markers.remove(marker)) {
                markerCollections.remove(marker);
                marker.remove();
                return true;
            }
            return false;
        }

        /**
         * Set a listener that will be called when a marker is clicked.
         */
        public void setOnMarkerClickListener(BaiduMap.OnMarkerClickListener markerClickListener) {
            this.markerClickListener = markerClickListener;
        }

        /**
         * Set a listener that will be called for marker drag events.
         */
        public void setOnMarkerDragListener(BaiduMap.OnMarkerDragListener markerDragListener) {
            this.markerDragListener = markerDragListener;
        }
    }

    public final BaiduMap baiduMap;
    public final Map<String, MarkerCollection> collectionsById = new HashMap<String, MarkerCollection>();
    /**
     * Each marker maps to the one collection that added it. This decides which listeners receive
     * its events.
     */
    public final Map<Marker, MarkerCollection> markerCollections = new HashMap<Marker, MarkerCollection>();

    public MarkerManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * Create a new MarkerCollection in this MarkerManager.
     *
     * @return a new MarkerCollection for adding and managing a group of markers.
     */
    public MarkerCollection createCollection() {
        return new MarkerCollection();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Unknown markers, or collections without a click listener, leave the click unhandled.
        MarkerCollection mc = markerCollections.get(marker);
        if (mc != null && mc.markerClickListener != null) {
            return mc.markerClickListener.onMarkerClick(marker);
        }
        return false;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        // Drag events for unknown markers, or collections without a drag listener, are ignored.
        MarkerCollection mc = markerCollections.get(marker);
        if (mc != null && mc.markerDragListener != null) {
            mc.markerDragListener.onMarkerDragStart(marker);
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        MarkerCollection mc = markerCollections.get(marker);
        if (mc != null && mc.markerDragListener != null) {
            mc.markerDragListener.onMarkerDrag(marker);
        }
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        MarkerCollection mc = markerCollections.get(marker);
        if (mc != null && mc.markerDragListener != null) {
            mc.markerDragListener.onMarkerDragEnd(marker);
        }
    }

    /**
     * Removes the marker through its owning collection, which detaches it from the map. Returns
     * false for markers no collection added.
     */
    public boolean removeMarker(Marker marker) {
        MarkerCollection mc = markerCollections.get(marker);
        return mc != null && mc.removeMarker(marker);
    }
}
