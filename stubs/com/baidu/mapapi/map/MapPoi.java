// Stand-in for the Baidu map SDK (not served; a renderer): it keeps what the app sets and reads back, draws no map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    String name;
    LatLng position;

    public String getName() { return name; }
    public LatLng getPosition() { return position; }
}
