// Stand-in for the Baidu location SDK (not served; see README "Stand-ins"): the listener that
// LocationClient reports fixes to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    /** Vehicle dead-reckoning fixes; the stand-in never sends any. */
    public void onReceiveVdrLocation(BDLocation location) {
    }
}
