/*
 * Adapts the Baidu map SDK to the BaseMap contract. It builds a MapView, forwards fragment
 * lifecycle calls to it and routes map, marker, polyline, load and location events to one lazily
 * built BaiduMapEventDispatcher. The drawing methods add SDK overlays and record in overlayMap
 * which MapPoint each marker or polygon overlay came from. setMapPoints stores the usable map size
 * and single-point zoom, optionally fits the camera, then either clusters or draws markers. A
 * later cluster click zooms with those stored values. Every camera change passes through
 * updateMapStatus, which animates or jumps depending on isAnimate.
 */
package com.lorreria.maplibrary.map.impl.baidu;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.lorreria.maplibrary.map.BaseMap;

import app.map.MapController;
import app.map.MapOptions;
import app.map.baidu.BaiduMapEventDispatcher;
import app.map.baidu.MapPointMarker;
import app.map.baidu.overlay.model.ClusterManager;
import app.map.baidu.overlay.model.ItemGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MapImplBaidu extends BaseMap {

    public MapView mapView;
    public TextureMapView textureMapView;
    public LocationClient locationClient;
    /**
     * Usable width and height in pixels after padding. Only setMapPoints sets them, and
     * onClusterClick reuses them, so they stay 0 until the first setMapPoints call.
     */
    public int mapWidth;
    public int mapHeight;
    /**
     * Keys are the overlays the SDK returned. Only addMarker, addMarkers and addPolygons record
     * entries; polylines and text are never stored here.
     */
    public final HashMap<Overlay, MapController.MapPoint> overlayMap = new HashMap<>();
    /**
     * The map it is built with is whatever getBaiduMap returns on first access, so it should first
     * be touched after createMapView has created the view.
     */
    public final Lazy<ClusterManager<MapPointMarker>> clusterManager =
            LazyKt.lazy(() -> new ClusterManager<MapPointMarker>(getContext(), getBaiduMap()));
    /**
     * A single dispatcher instance serves as every map listener and as the location listener, so
     * unRegisterLocationListener is handed the same object that was registered.
     */
    public final Lazy<BaiduMapEventDispatcher> eventDispatcher =
            LazyKt.lazy(() -> new BaiduMapEventDispatcher(this));
    /**
     * Zoom used when a bounds fit involves exactly one location; setMapPoints resets it on each
     * call.
     */
    public float oneZoomLevel = 18.0F;

    public final HashMap<Overlay, MapController.MapPoint> getOverlayMap() {
        return this.overlayMap;
    }

    // Map of whichever view was created, the plain one first
    public final BaiduMap getBaiduMap() {
        BaiduMap baiduMap = this.mapView != null ? this.mapView.getMap() : null;
        if (baiduMap != null) {
            return baiduMap;
        }
        return this.textureMapView != null ? this.textureMapView.getMap() : null;
    }

    public final ClusterManager<MapPointMarker> getClusterManager() {
        return this.clusterManager.getValue();
    }

    public final BaiduMapEventDispatcher getEventDispatcher() {
        return this.eventDispatcher.getValue();
    }

    /**
     * With no options, a plain MapView is created. With options, the map starts at their zoom
     * level (isEnabled is the orientation sensor, see startLocation). All map events are routed to
     * the single lazily created dispatcher.
     */
    public final View createMapView() {
        // A null provider or a provider that returns null both lead to the plain MapView with the
        // SDK's default camera.
        Function0<MapOptions> optionsProvider = this.getMapStateProvider();
        MapOptions options = optionsProvider != null ? optionsProvider.invoke() : null;
        View mapView;
        if (options == null) {
            MapView view = new MapView(this.getContext());
            mapView = view;
            this.mapView = view;
        } else {
            BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
            baiduMapOptions.mapStatus(new MapStatus.Builder().zoom(options.getZoomLevel()).build());
            MapView view = new MapView(this.getContext(), baiduMapOptions);
            this.mapView = view;
            mapView = view;
        }

        // Each registration re-reads the map; getEventDispatcher returns the same lazy instance
        // every time, so all six event kinds reach one object.
        BaiduMap baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            baiduMap.setOnMapStatusChangeListener(this.getEventDispatcher());
        }

        baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            baiduMap.setOnMapClickListener(this.getEventDispatcher());
        }

        baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            baiduMap.setOnMapDoubleClickListener(this.getEventDispatcher());
        }

        baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            baiduMap.setOnMarkerClickListener(this.getEventDispatcher());
        }

        baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            baiduMap.setOnPolylineClickListener(this.getEventDispatcher());
        }

        baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            baiduMap.setOnMapLoadedCallback(this.getEventDispatcher());
        }

        baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            // NORMAL mode leaves the camera where it is on location updates; true turns on the
            // direction arrow, and null keeps the SDK's own location icon.
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, null));
        }

        return mapView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle callback runs the superclass step first, then forwards to whichever of
        // the two views is non-null.
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onCreate(this.getContext(), savedInstanceState);
        }

        TextureMapView textureMapView = this.textureMapView;
        if (textureMapView != null) {
            textureMapView.onCreate(this.getContext(), savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }

        TextureMapView textureMapView = this.textureMapView;
        if (textureMapView != null) {
            textureMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are unused; the view is built in code by createMapView.
        return this.createMapView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onResume();
        }

        TextureMapView textureMapView = this.textureMapView;
        if (textureMapView != null) {
            textureMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onPause();
        }

        TextureMapView textureMapView = this.textureMapView;
        if (textureMapView != null) {
            textureMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onDestroy();
        }

        TextureMapView textureMapView = this.textureMapView;
        if (textureMapView != null) {
            textureMapView.onDestroy();
        }
    }

    @Override
    public void startLocation() {
        super.startLocation();
        // Nothing is started without a map. Each call stops any earlier client before building a
        // new one, so stopLocation reaches the only running one.
        BaiduMap baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(true);
            LocationClient previous = this.locationClient;
            if (previous != null) {
                previous.stop();
                previous.unRegisterLocationListener(this.getEventDispatcher());
            }
            Context context = this.getContext();
            // The application context is passed, or null when the fragment has none, so the client
            // does not hold the screen's own context.
            this.locationClient = new LocationClient(context == null ? null : context.getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            // High accuracy with GPS and reverse-geocoded addresses; "bd09ll" makes fixes use the
            // same coordinate system as the map's LatLng values.
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            option.setIsNeedAddress(true);
            option.setNeedNewVersionRgc(true);
            option.setCoorType("bd09ll");
            // Requests a fix every 1000 ms.
            option.setScanSpan(1000);
            option.setOpenAutoNotifyMode();
            option.setOpenAutoNotifyMode(3000, 1, 1);
            // The client is re-read from the field before each step, and each step is skipped if
            // it is null.
            LocationClient client = this.locationClient;
            if (client != null) {
                client.setLocOption(option);
            }

            client = this.locationClient;
            if (client != null) {
                client.registerLocationListener(this.getEventDispatcher());
            }

            client = this.locationClient;
            if (client != null) {
                client.start();
            }
        }
    }

    @Override
    public void stopLocation() {
        super.stopLocation();
        // The client stays in the field after stopping, so a later startLocation stops it again
        // harmlessly before replacing it.
        LocationClient client = this.locationClient;
        if (client != null) {
            client.stop();
        }

        client = this.locationClient;
        if (client != null) {
            client.unRegisterLocationListener(this.getEventDispatcher());
        }

        BaiduMap baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            // Hides the my-location layer that startLocation turned on.
            baiduMap.setMyLocationEnabled(false);
        }
    }

    public void moveToPoint(MapController.MapPoint mapPoint, Float zoom) {
        MapStatusUpdate mapStatusUpdate;
        // With a zoom, the camera centres and zooms in one update; with null, only the centre
        // changes and the current zoom is kept.
        if (zoom != null) {
            mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                    new LatLng(mapPoint.getLatitude(), mapPoint.getLongitude()), zoom.floatValue());
        } else {
            mapStatusUpdate = MapStatusUpdateFactory.newLatLng(
                    new LatLng(mapPoint.getLatitude(), mapPoint.getLongitude()));
        }
        this.updateMapStatus(mapStatusUpdate);
    }

    @Override
    public void onDestroyView() {
        // Location stops before the view is torn down, so the client no longer feeds the
        // dispatcher.
        this.stopLocation();
        super.onDestroyView();
    }

    public void addMarker(MapController.MapPoint point) {
        BaiduMap baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            // The overlay is recorded only when the SDK returns one; otherwise the point is not
            // tracked.
            Overlay overlay = baiduMap.addOverlay(this.createMarkerOptions(point));
            if (overlay != null) {
                this.getOverlayMap().put(overlay, point);
            }
        }
    }

    public void addMarkers(List<MapController.MapPoint> points) {
        BaiduMap baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            List<OverlayOptions> options = new ArrayList<>(points.size());
            for (MapController.MapPoint point : points) {
                options.add(this.createMarkerOptions(point));
            }
            // One batch call; results are paired with inputs by index, which relies on the SDK
            // returning overlays in input order. For example, points [A, B] give overlays [o0,
            // o1], stored as o0→A and o1→B.
            List<Overlay> overlays = baiduMap.addOverlays(options);
            if (overlays != null) {
                int index = 0;
                for (Overlay overlay : overlays) {
                    this.getOverlayMap().put(overlay, points.get(index));
                    index++;
                }
            }
        }
    }

    public void addPolygons(int color, int strokeColor, int strokeWidth, List<MapController.MapPoint> points) {
        BaiduMap baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            // Each MapPoint becomes one polygon whose vertices are its children, and the resulting
            // overlay is keyed to the parent point.
            List<OverlayOptions> options = new ArrayList<>(points.size());
            for (MapController.MapPoint point : points) {
                options.add(this.createPolygonOptions(color, strokeColor, strokeWidth, point));
            }
            List<Overlay> overlays = baiduMap.addOverlays(options);
            if (overlays != null) {
                int index = 0;
                for (Overlay overlay : overlays) {
                    this.getOverlayMap().put(overlay, points.get(index));
                    index++;
                }
            }
        }
    }

    public void addPolyline(int color, int width, List<LatLng> points) {
        BaiduMap baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            // The polyline is not recorded in overlayMap, so its clicks cannot be mapped back to a
            // MapPoint; baiduMap.clear still removes it.
            baiduMap.addOverlay((new PolylineOptions()).width(width).color(color).points(points));
        }
    }

    public void addText(String text, int backColor, int textSize, int textColor, float rotate, LatLng point) {
        BaiduMap baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            // Like polylines, text overlays are drawn but not tracked.
            baiduMap.addOverlay((new TextOptions()).text(text).bgColor(backColor).fontSize(textSize)
                    .fontColor(textColor).rotate(rotate).position(point));
        }
    }

    public final void updateMapStatus(MapStatusUpdate mapStatusUpdate) {
        // A null update is ignored.
        if (mapStatusUpdate == null) {
            return;
        }
        // isAnimate chooses between an animated transition and an immediate jump; both are skipped
        // when there is no map.
        if (this.isAnimate()) {
            BaiduMap baiduMap = this.getBaiduMap();
            if (baiduMap != null) {
                baiduMap.animateMapStatus(mapStatusUpdate);
            }
        } else {
            BaiduMap baiduMap = this.getBaiduMap();
            if (baiduMap != null) {
                baiduMap.setMapStatus(mapStatusUpdate);
            }
        }
    }

    public final OverlayOptions createMarkerOptions(MapController.MapPoint point) {
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        // The point's getZIndex value is passed to fromResource as a drawable resource id for the
        // marker icon.
        Integer bmp = point.getZIndex();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(bmp);
        // Markers grow in when added, can be dragged, and lie flat against the map surface.
        return (new MarkerOptions()).position(latLng).icon(bitmapDescriptor)
                .animateType(MarkerOptions.MarkerAnimateType.grow).draggable(true).flat(true);
    }

    public final OverlayOptions createPolygonOptions(int color, int strokeColor, int strokeWidth,
            MapController.MapPoint point) {
        PolygonOptions polygonOptions = new PolygonOptions();
        // Vertices follow the children's list order, so that order defines the polygon's outline.
        List<MapController.MapPoint> children = point.getChildren();
        List<LatLng> pts = new ArrayList<>(children.size());
        for (MapController.MapPoint child : children) {
            pts.add(new LatLng(child.getLatitude(), child.getLongitude()));
        }
        return polygonOptions.points(pts).fillColor(color).visible(true)
                .stroke(new Stroke(strokeWidth, strokeColor));
    }

    public void clearOverlays() {
        // The point map is emptied even when there is no map to clear.
        this.overlayMap.clear();
        BaiduMap baiduMap = this.getBaiduMap();
        if (baiduMap != null) {
            // The cluster manager's points go too, so a later zoom does not draw them again.
            this.getClusterManager().clearItems();
            // Removes every overlay on the map, including polylines and text that overlayMap never
            // tracked.
            baiduMap.clear();
        }
    }

    public LatLng screenToLatLng(Point point) {
        BaiduMap baiduMap = this.getBaiduMap();
        LatLng latLng = null;
        // Returns null when there is no map or the projection is not yet available.
        if (baiduMap != null) {
            Projection projection = baiduMap.getProjection();
            if (projection != null) {
                latLng = projection.fromScreenLocation(point);
            }
        }
        return latLng;
    }

    public Object getMapStatus() {
        BaiduMap baiduMap = this.getBaiduMap();
        // Typed as Object for the BaseMap contract; the value is a Baidu MapStatus that
        // setMapStatus accepts back.
        return baiduMap == null ? null : baiduMap.getMapStatus();
    }

    public void setMapStatus(Object value) {
        // Anything that is not a MapStatus, including null, is ignored. Passing back a value from
        // getMapStatus restores that camera.
        if (value instanceof MapStatus) {
            this.updateMapStatus(MapStatusUpdateFactory.newMapStatus((MapStatus) value));
        }
    }

    @Override
    public void setMapPoints(List<MapController.MapPoint> points, boolean canAutoZoom, boolean isDrawMarker,
            Float oneZoom, Integer width, Integer height, int paddingTopAndBottom, int paddingStartAndEnd) {
        // A null oneZoom resets the level to 18 rather than keeping the previous value.
        this.oneZoomLevel = oneZoom == null ? 18.0F : oneZoom.floatValue();
        Integer viewWidth;
        if (width == null) {
            View view = this.getView();
            viewWidth = view == null ? null : Integer.valueOf(view.getWidth());
        } else {
            viewWidth = width;
        }
        // Example: width null, view width 1080, paddingStartAndEnd 96 gives mapWidth 984. With no
        // view it gives 0 − 96 = −96, which zoomToBounds treats as having no size.
        this.mapWidth = (viewWidth == null ? 0 : viewWidth.intValue()) - paddingStartAndEnd;
        Integer viewHeight;
        if (height == null) {
            View view = this.getView();
            viewHeight = view == null ? null : Integer.valueOf(view.getHeight());
        } else {
            viewHeight = height;
        }
        this.mapHeight = (viewHeight == null ? 0 : viewHeight.intValue()) - paddingTopAndBottom;

        // latLngs is parallel to points by index, which addClusters relies on to pair each
        // position with its point.
        List<LatLng> latLngs = new ArrayList<>(points.size());
        for (MapController.MapPoint point : points) {
            latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }

        // The camera is fitted before anything is drawn.
        if (canAutoZoom) {
            this.zoomToBounds(latLngs, this.oneZoomLevel, this.mapWidth, this.mapHeight);
        }

        // When clustering is on, the cluster manager draws the points and isDrawMarker has no
        // effect.
        if (this.isClusterEnabled()) {
            this.addClusters(latLngs, points);
        } else if (isDrawMarker) {
            this.addMarkers(points);
        }
    }

    public final void zoomToBounds(List<LatLng> mLocations, float oneZoom, int width, int height) {
        // Bounds of a single location have no extent, so the camera centres on it at oneZoom
        // instead.
        if (mLocations.size() == 1) {
            MapStatus.Builder statusBuilder = new MapStatus.Builder();
            statusBuilder.target(mLocations.get(0)).zoom(oneZoom);
            this.updateMapStatus(MapStatusUpdateFactory.newMapStatus(statusBuilder.build()));
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng mLocation : mLocations) {
            builder.include(mLocation);
        }

        MapStatusUpdate mapStatusUpdate;
        // A size is passed only when both sides are positive; otherwise the overload without a
        // size is used.
        if (width > 0 && height > 0) {
            mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), width, height);
        } else {
            mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        }
        this.updateMapStatus(mapStatusUpdate);
    }

    public final void addClusters(List<LatLng> latlngs, List<MapController.MapPoint> points) {
        // Old items are cleared first so repeated calls do not stack clusters. The click listeners
        // are also re-set on every call.
        this.getClusterManager().clearItems();
        this.getClusterManager().setOnClusterItemClickListener(item -> onClusterItemClick(this, item));
        this.getClusterManager().setOnClusterClickListener(group -> onClusterClick(this, group));
        ClusterManager<MapPointMarker> manager = this.getClusterManager();
        // Pairs latlngs[i] with points[i]. For example, two positions and two points give
        // MapPointMarker(latlngs[0], points[0]) and MapPointMarker(latlngs[1], points[1]).
        List<MapPointMarker> markers = new ArrayList<>(latlngs.size());
        int index = 0;
        for (LatLng latLng : latlngs) {
            markers.add(new MapPointMarker(latLng, points.get(index)));
            index++;
        }
        manager.addItems(markers);
        // Groups the added items and draws the result.
        this.getClusterManager().cluster();
    }

    /**
     * Every registered listener receives the clicked item's point as a marker click. Returning true
     * marks the click as handled.
     */
    public static final boolean onClusterItemClick(MapImplBaidu this$0, MapPointMarker clusterItem) {
        MapController.MapPoint marker = clusterItem.getMapPoint();
        // toList iterates over a copy, so a listener that adds or removes listeners during the
        // callback does not disturb the loop.
        for (Object element : CollectionsKt.toList(this$0.getListeners())) {
            ((MapController.MapListener) element).onMarkerClick(marker);
        }
        return true;
    }

    public static final boolean onClusterClick(MapImplBaidu this$0, ItemGroup cluster) {
        List<LatLng> latlngs = new ArrayList<>();
        // Collects member positions and zooms to fit them, using the size stored by the last
        // setMapPoints call. A group of one centres at oneZoomLevel. Returning true consumes the
        // click.
        for (Object item : cluster.getItems()) {
            latlngs.add(((MapPointMarker) item).getLatLng());
        }
        this$0.zoomToBounds(latlngs, this$0.oneZoomLevel, this$0.mapWidth, this$0.mapHeight);
        return true;
    }
}
