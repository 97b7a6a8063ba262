// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): describes an overlay; BaiduMap.addOverlay
// makes the overlay from it.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
