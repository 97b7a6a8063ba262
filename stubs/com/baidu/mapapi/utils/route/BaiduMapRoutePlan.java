// Stand-in for the Baidu map SDK (not served; see README "Stand-ins"): a transit route is handed to
// the Baidu Map app on the device through its baidumap:// URI, as a VIEW intent that a test can see.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapRoutePlan {

    /** Throws IllegalArgumentException without a context, start or end, as the SDK does. */
    public static boolean openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        if (context == null || option == null || option.startPoint == null || option.endPoint == null) {
            throw new IllegalArgumentException("context, start point and end point can not be null");
        }
        Uri uri = Uri.parse("baidumap://map/direction?mode=transit&coord_type=bd09ll"
                + "&origin=" + option.startPoint.latitude + "," + option.startPoint.longitude
                + "&destination=" + option.endPoint.latitude + "," + option.endPoint.longitude
                + "&sy=" + option.busStrategyType.ordinal());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** The SDK frees its route-plan state here; the stand-in keeps none. */
    public static void finish(Context context) {
    }
}
