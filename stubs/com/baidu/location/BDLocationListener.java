// Stand-in for the Baidu location SDK (not served): positions come from Android's own LocationManager.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
