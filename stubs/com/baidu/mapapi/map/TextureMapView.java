// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): the map view that the SDK draws on a
// TextureView; here the same placeholder as MapView.
package com.baidu.mapapi.map;

import android.content.Context;

public final class TextureMapView extends PlaceholderMapView {
    public TextureMapView(Context context, BaiduMapOptions options) {
        super(context, options);
    }
}
