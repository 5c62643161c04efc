// Stand-in for the Baidu location SDK (not served): positions come from Android's own LocationManager.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mode = LocationMode.Hight_Accuracy;
    String coorType = "bd09ll";
    int scanSpan;
    boolean needAddress, openGps, needDescribe;

    public void setLocationMode(LocationMode mode) { this.mode = mode; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    /** Interval of repeated fixes in ms; below 1000 a single fix is delivered. */
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean need) { needAddress = need; }
    public void setIsNeedLocationDescribe(boolean need) { needDescribe = need; }
    public void setIsNeedLocationPoiList(boolean need) { }
    public void setOpenGps(boolean open) { openGps = open; }
    public void setLocationNotify(boolean notify) { }
    public void setIgnoreKillProcess(boolean ignore) { }
    public void SetIgnoreCacheException(boolean ignore) { }
    public void setWifiCacheTimeOut(int ms) { }
    public void setEnableSimulateGps(boolean enable) { }
    public void setNeedDeviceDirect(boolean need) { }
}
