/*
 * Groups MarkerItems that lie close together on screen. Each group of at least MIN_CLUSTER_SIZE
 * items is drawn as one marker with a count, and the other items as their own markers. Once the
 * manager is set as the map's status-change and marker-click listener, cluster() draws, group()
 * builds the groups, and the two marker maps record what was drawn. removeMarkers uses those maps
 * to clear the map, and onMarkerClick uses them to route a click to the right listener.
 * clusteredZoom holds the zoom of the last drawing.
 */
package app.map.baidu.overlay.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点聚合管理：把屏幕上相近的 MarkerItem 合成一个分组（ItemGroup）画成一个带数量的点，
 * 其余的画成各自的 Marker。缩放级别变化后重新聚合。
 */
public class ClusterManager<T extends MarkerItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /**
     * 点击单个点
     */
    public interface OnClusterItemClickListener<T extends MarkerItem> {
        boolean onClusterItemClick(T item);
    }

    /**
     * 点击聚合点
     */
    public interface OnClusterClickListener<T extends MarkerItem> {
        boolean onClusterClick(ItemGroup<T> cluster);
    }

    /**
     * 屏幕上相距不到这么多 dp 的点合为一组
     */
    public static final int MAX_DISTANCE_DP = 60;

    /**
     * 少于这么多个点的分组不聚合，各自画出
     */
    public static final int MIN_CLUSTER_SIZE = 4;

    public final Context context;
    public final BaiduMap baiduMap;
    public final List<T> items = new ArrayList<>();
    /**
     * Markers drawn for single items, so a click can be traced back to its item and the markers
     * removed later.
     */
    public final Map<Marker, T> itemMarkers = new HashMap<>();
    /**
     * Markers drawn for groups, kept for the same two purposes.
     */
    public final Map<Marker, ItemGroup<T>> groupMarkers = new HashMap<>();
    /**
     * Zoom of the last cluster() run; -1 before any run.
     */
    public float clusteredZoom = -1F;
    public OnClusterItemClickListener<T> itemClickListener;
    public OnClusterClickListener<T> clusterClickListener;

    public ClusterManager(Context context, BaiduMap baiduMap) {
        this.context = context;
        this.baiduMap = baiduMap;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    /**
     * Only adds items; nothing is drawn until cluster() runs.
     */
    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    /**
     * 清空所有点，并移除已画出的 Marker
     */
    public void clearItems() {
        this.items.clear();
        removeMarkers();
    }

    /**
     * 按当前缩放级别重新分组并画出
     */
    public void cluster() {
        // Old markers are removed first, so a re-run leaves no stale ones on the map.
        removeMarkers();
        if (baiduMap == null) {
            return;
        }
        MapStatus status = baiduMap.getMapStatus();
        // When the map has no status, zoom 12 is used.
        clusteredZoom = status == null ? 12F : status.zoom;
        for (Group<T> group : group(clusteredZoom)) {
            // With MIN_CLUSTER_SIZE 4, a group of 3 becomes three item markers and a group of 4
            // becomes one marker with a count.
            if (group.items.size() < MIN_CLUSTER_SIZE) {
                for (T item : group.items) {
                    Marker marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(item.getPosition()).icon(item.getIcon()));
                    itemMarkers.put(marker, item);
                }
            } else {
                Marker marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(group.getCenter()).icon(groupIcon(group.getSize())));
                groupMarkers.put(marker, group);
            }
        }
    }

    /**
     * Takes every drawn marker off the map and forgets it. The items stay, so cluster() can draw
     * them again.
     */
    public void removeMarkers() {
        for (Marker marker : itemMarkers.keySet()) {
            marker.remove();
        }
        for (Marker marker : groupMarkers.keySet()) {
            marker.remove();
        }
        itemMarkers.clear();
        groupMarkers.clear();
    }

    /**
     * 依次以未分组的点为起点，把与它距离在 MAX_DISTANCE_DP 对应米数之内的未分组点归入同组
     */
    public List<Group<T>> group(float zoom) {
        // Without a context, one pixel per dp is assumed.
        float density = context == null ? 1F : context.getResources().getDisplayMetrics().density;
        List<Group<T>> groups = new ArrayList<>();
        List<T> rest = new ArrayList<>(items);
        while (!rest.isEmpty()) {
            // The first remaining item seeds a group, and every remaining item within range of
            // that seed joins it. Range is measured from the seed, not from other members, so the
            // result depends on item order.
            T seed = rest.remove(0);
            // Web Mercator 256 像素瓦片下每像素的米数
            double metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(seed.getPosition().latitude)) / Math.pow(2, zoom);
            // At zoom 15 on the equator, one pixel is 156543.03392 / 32768 ≈ 4.78 m. With density
            // 2 the range is then 60 × 2 × 4.78 ≈ 573 m. Range uses the seed's latitude.
            double maxMeters = MAX_DISTANCE_DP * density * metersPerPixel;
            Group<T> group = new Group<>();
            group.items.add(seed);
            // Walking backwards keeps the indices of unchecked items valid while matches are
            // removed.
            for (int i = rest.size() - 1; i >= 0; i--) {
                if (DistanceUtil.getDistance(seed.getPosition(), rest.get(i).getPosition()) <= maxMeters) {
                    group.items.add(rest.remove(i));
                }
            }
            groups.add(group);
        }
        return groups;
    }

    /**
     * 聚合点图标：蓝色圆上写点数
     */
    public BitmapDescriptor groupIcon(int size) {
        float density = context == null ? 1F : context.getResources().getDisplayMetrics().density;
        // A 40 dp square, so density 3 gives 120 px.
        int side = (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(30, 136, 229));
        canvas.drawCircle(side / 2F, side / 2F, side / 2F, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of descent plus ascent centres the text vertically on the circle.
        canvas.drawText(String.valueOf(size), side / 2F, side / 2F - (paint.descent() + paint.ascent()) / 2, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    /**
     * 缩放级别变了才重新聚合，平移不变
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Only a zoom change re-clusters; panning leaves the markers as they are.
        if (mapStatus != null && mapStatus.zoom != clusteredZoom) {
            cluster();
        }
    }

    /**
     * 点中本管理器画出的 Marker 时交给对应的点击监听，返回 true 表示已处理
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = itemMarkers.get(marker);
        if (item != null) {
            // With no listener set, the click counts as unhandled.
            return itemClickListener != null && itemClickListener.onClusterItemClick(item);
        }
        ItemGroup<T> group = groupMarkers.get(marker);
        if (group != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(group);
        }
        // Markers this manager did not draw match neither map, so the click is left to others.
        return false;
    }

    public static final class Group<T extends MarkerItem> implements ItemGroup<T> {
        public final List<T> items = new ArrayList<>();

        @Override
        public LatLng getCenter() {
            // Plain mean of latitudes and longitudes. group() always puts at least the seed in a
            // group.
            double lat = 0;
            double lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
