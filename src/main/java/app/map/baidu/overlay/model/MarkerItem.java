package app.map.baidu.overlay.model;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图上添加的覆盖物，实现 Marker 接口 用于分组
 */
public interface MarkerItem {

    /**
     * 获取覆盖物的图标
     */
    BitmapDescriptor getIcon();

    /**
     * 获取覆盖物的位置
     */
    LatLng getPosition();
}
