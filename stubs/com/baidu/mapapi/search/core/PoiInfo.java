// Stand-in for the Baidu map SDK search (not served): no map data exists here, so every search answers its listener with an empty result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name, address, city, phoneNum, uid;
    public LatLng location;
}
