// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): a change of the map status, worked out
// against the current status and the size of the map view when the map applies it.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    interface Change {
        MapStatus apply(MapStatus current, int width, int height);
    }

    final Change change;

    MapStatusUpdate(Change change) {
        this.change = change;
    }
}
