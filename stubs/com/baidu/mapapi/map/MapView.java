// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): the map view; see PlaceholderMapView.
package com.baidu.mapapi.map;

import android.content.Context;

public final class MapView extends PlaceholderMapView {
    public MapView(Context context) {
        super(context, null);
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context, options);
    }
}
