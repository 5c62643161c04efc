// Stand-in for the Baidu location SDK (not served): positions come from Android's own LocationManager.
package com.baidu.location;

public class BDLocation {
    /** Location types as the SDK reports them: 61 a satellite fix, 161 a network fix, 62/63 no fix. */
    public static final int TypeGpsLocation = 61, TypeCriteriaException = 62, TypeNetWorkException = 63, TypeNetWorkLocation = 161;

    double latitude, longitude;
    float radius, direction;
    int locType = TypeCriteriaException;
    String coorType = "bd09ll", addrStr, city, locationDescribe;

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public float getDirection() { return direction; }
    public int getLocType() { return locType; }
    public String getCoorType() { return coorType; }
    public String getAddrStr() { return addrStr; }
    public String getCity() { return city; }
    public String getLocationDescribe() { return locationDescribe; }
}
