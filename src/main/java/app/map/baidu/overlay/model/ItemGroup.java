package app.map.baidu.overlay.model;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * 分组 用于聚合与分组对象
 */
public interface ItemGroup<T extends MarkerItem> {

    /**
     * 返回集合中心位置
     */
    LatLng getCenter();

    /**
     * 获取分组内所有位置对象
     */
    Collection<T> getItems();

    /**
     * 聚合对象数
     */
    int getSize();
}
