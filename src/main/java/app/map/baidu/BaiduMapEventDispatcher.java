/*
 * Receives Baidu location fixes and map events and passes them on to the map wrapper's listeners
 * and, when clustering is on, to its cluster manager. Each location fix updates the map's
 * own-location dot and becomes a MapPoint with address fields for every listener. Marker clicks go
 * to the cluster manager first and then to listeners through the overlay map. Map clicks are
 * tested against polygons built from each overlay point's children. Every listener loop walks a
 * copied list taken from the wrapper. At the end of a map status change, the cluster manager is
 * updated before the listeners are told.
 */
package app.map.baidu;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.lorreria.maplibrary.map.impl.baidu.MapImplBaidu;

import app.map.MapController;

import app.map.baidu.overlay.model.ClusterManager;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BaiduMapEventDispatcher extends BDAbstractLocationListener
        implements BaiduMap.OnMapClickListener,
        BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMapDoubleClickListener,
        BaiduMap.OnPolylineClickListener,
        BaiduMap.OnMapLoadedCallback,
        BaiduMap.OnMarkerClickListener {

    /**
     * Holds the Baidu map, listeners, overlay map, orientation and cluster settings, and is read
     * again at each event instead of cached, so changes to the wrapper take effect at the next
     * event.
     */
    public final MapImplBaidu mapImpl;

    public BaiduMapEventDispatcher(MapImplBaidu map) {
        this.mapImpl = map;
    }

    /**
     * Returns the cluster manager only while clustering is enabled, otherwise null, and each
     * status and marker callback checks this result so it skips cluster work when clustering is
     * off.
     */
    public final ClusterManager<MapPointMarker> getDelegate() {
        MapImplBaidu mapImplBaidu = this.mapImpl;
        if (mapImplBaidu.isClusterEnabled()) {
            return mapImplBaidu.getClusterManager();
        }
        return null;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        final BaiduMap mBaiduMap = this.mapImpl.getBaiduMap();
        // A null fix or a map that is not yet available makes the whole update a no-op, so
        // listeners are not notified either.
        if (location == null || mBaiduMap == null) {
            return;
        }
        final String addr = location.getAddrStr();
        //获取国家
        final String country = location.getCountry();
        //获取省份
        final String province = location.getProvince();
        //获取城市
        final String city = location.getCity();
        //获取区县
        final String district = location.getDistrict();
        //获取街道信息
        final String street = location.getStreet();
        //获取adcode
        final String adcode = location.getAdCode();
        //获取town信息
        final String town = location.getTown();
        // Direction is reduced modulo 360, so an orientation of 370 becomes 10, while Java's
        // remainder keeps the sign, so -30 stays -30.
        final MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(this.mapImpl.getOrientation() % 360)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locData);
        // Iterates a copy of the listener collection rather than the live one.
        List<MapController.MapListener> locationListeners = CollectionsKt.toList(this.mapImpl.getListeners());
        for (Iterator<MapController.MapListener> iterator = locationListeners.iterator(); iterator.hasNext(); ) {
            MapController.MapListener mapListener = iterator.next();
            // A new MapPoint is built for each listener, so no two listeners share the object, and
            // its bearing is the raw orientation rather than the modulo value used for the dot.
            MapController.MapPoint mapPoint = new MapController.MapPoint(
                    location.getLatitude(),
                    location.getLongitude()
            );
            mapPoint.setAccuracy(location.getRadius());
            mapPoint.setBearing(this.mapImpl.getOrientation());
            mapPoint.setAddress(new MapController.MapAddress(addr, country, province, city, district, street, adcode, town));
            mapListener.onLocationChanged(mapPoint);
        }
    }

    @Override
    public void onReceiveVdrLocation(BDLocation p0) {
        super.onReceiveVdrLocation(p0);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (latLng == null) return;
        Map<Overlay, MapController.MapPoint> overlays = this.mapImpl.getOverlayMap();
        if (overlays == null || overlays.isEmpty()) return;// 如果实际上没有覆盖物，则不进行点击事件
        // 判断点击事件是否落在镶嵌物（包含热点弹窗）的 区域
        Set<Map.Entry<Overlay, MapController.MapPoint>> entrySet = this.mapImpl.getOverlayMap().entrySet();
        Iterator<Map.Entry<Overlay, MapController.MapPoint>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<Overlay, MapController.MapPoint> entry = iterator.next();
            MapController.MapPoint marker = entry.getValue();
            Iterable<MapController.MapPoint> children = marker.getChildren();
            // Overlays whose point has no children are skipped, and the children's coordinates, in
            // iteration order, become the polygon vertices tested against the click.
            if (children == null) continue;
            List<LatLng> area = new ArrayList<>();
            for (MapController.MapPoint point : children) {
                LatLng p = new LatLng(point.getLatitude(), point.getLongitude());
                area.add(p);
            }
            // Every overlay whose polygon contains the click is reported because the loop does not
            // stop at the first hit, so overlapping areas each notify all listeners.
            boolean contains = SpatialRelationUtil.isPolygonContainsPoint(area, latLng);
            if (contains) {
                for (MapController.MapListener mapListener : this.getLocationListeners()) {
                    mapListener.onMarkerClick(entry.getValue());
                }
            }
        }
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // Only the cluster manager hears about the start and progress of a change, while listeners
        // are told only when it finishes.
        ClusterManager<MapPointMarker> clusterManager = this.getDelegate();
        if (clusterManager != null) {
            clusterManager.onMapStatusChangeStart(mapStatus);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
        ClusterManager<MapPointMarker> clusterManager = this.getDelegate();
        if (clusterManager != null) {
            clusterManager.onMapStatusChangeStart(mapStatus, reason);
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        ClusterManager<MapPointMarker> clusterManager = this.getDelegate();
        if (clusterManager != null) {
            clusterManager.onMapStatusChange(mapStatus);
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        ClusterManager<MapPointMarker> clusterManager = this.getDelegate();
        if (clusterManager != null) {
            clusterManager.onMapStatusChangeFinish(mapStatus);
        }
        // Listeners are notified after the cluster manager has handled the finished change, and
        // they receive no status argument.
        List<MapController.MapListener> locationListeners = CollectionsKt.toList(this.mapImpl.getListeners());
        for (Iterator<MapController.MapListener> iterator = locationListeners.iterator(); iterator.hasNext(); ) {
            MapController.MapListener mapListener = iterator.next();
            mapListener.onMapStatusChange();
        }
    }

    @Override
    public void onMapDoubleClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker == null) return false;
        ClusterManager<MapPointMarker> clusterManager = this.getDelegate();
        // The cluster manager gets the first chance, and if it handles the click the listeners are
        // not notified and true is returned.
        boolean clickDispatched = clusterManager != null && clusterManager.onMarkerClick(marker);
        if (clickDispatched) return true;
        // Otherwise the marker is looked up as a key in the overlay map, and a marker not found
        // there returns false without notifying anyone.
        MapController.MapPoint mapPoint = this.mapImpl.getOverlayMap().get(marker);
        if (mapPoint == null) return false;
        List<MapController.MapListener> locationListeners = this.getLocationListeners();
        for (MapController.MapListener mapListener : locationListeners) {
            mapListener.onMarkerClick(mapPoint);
        }
        // Returns false even after listeners are notified, so the click is not reported as
        // consumed.
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // Polyline clicks are never handled here and always return false.
        return false;
    }

    @Override
    public void onMapLoaded() {
        List<MapController.MapListener> locationListeners = this.getLocationListeners();
        for (MapController.MapListener mapListener : locationListeners) {
            mapListener.onMapLoaded();
        }
    }

    /**
     * Builds a new list copied from the wrapper's listeners at the time of the call, so later
     * changes to the listeners do not affect the returned list.
     */
    public final List<MapController.MapListener> getLocationListeners() {
        return CollectionsKt.toList(this.mapImpl.getListeners());
    }
}
