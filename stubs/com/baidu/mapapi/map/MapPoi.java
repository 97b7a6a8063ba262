// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): a point of interest tapped on the map
// (the stand-in's map has none, so it never reports one).
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
