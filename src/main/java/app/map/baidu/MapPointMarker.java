/*
 * Wraps a MapPoint and its position as a MarkerItem, so clustering code can read a position and an
 * icon from it. The position is fixed at construction, while the icon is built from the point's
 * resource on each getIcon call through the shared IconFactory.
 */
package app.map.baidu;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;

import app.map.MapController;

import app.map.baidu.overlay.model.MarkerItem;

public final class MapPointMarker implements MarkerItem {

    public static final IconFactory Companion = new IconFactory();

    public final LatLng latLng;

    public final MapController.MapPoint mapPoint;

    public MapPointMarker(LatLng latLng, MapController.MapPoint mapPoint) {
        this.latLng = latLng;
        this.mapPoint = mapPoint;
    }

    public final LatLng getLatLng() {
        return this.latLng;
    }

    public final MapController.MapPoint getMapPoint() {
        return this.mapPoint;
    }

    @Override
    public LatLng getPosition() {
        return this.latLng;
    }

    @Override
    public BitmapDescriptor getIcon() {
        // Nothing is cached here, so each call creates a new descriptor from the point's current
        // value.
        return Companion.createIcon(this.mapPoint);
    }

    public static final class IconFactory {
        public IconFactory() {
        }

        public final BitmapDescriptor createIcon(MapController.MapPoint mapPoint) {
            // zIndex 存的是图标资源，必须已设置，为 null 时拆箱会抛出 NullPointerException
            BitmapDescriptor fromResource = BitmapDescriptorFactory.fromResource(mapPoint.getZIndex());
            return fromResource;
        }
    }
}
