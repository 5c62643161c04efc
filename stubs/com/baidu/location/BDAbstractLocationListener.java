// Stand-in for the Baidu location SDK (not served): positions come from Android's own LocationManager.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
