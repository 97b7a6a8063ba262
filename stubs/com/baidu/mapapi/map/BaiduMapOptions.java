// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): the map status a map view starts with.
package com.baidu.mapapi.map;

public final class BaiduMapOptions {
    MapStatus mapStatus;

    public BaiduMapOptions mapStatus(MapStatus status) {
        this.mapStatus = status;
        return this;
    }
}
