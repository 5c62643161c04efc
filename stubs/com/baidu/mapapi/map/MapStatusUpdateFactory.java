// Stand-in for the Baidu map SDK (not served; a renderer): it keeps what the app sets and reads back, draws no map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) { return new MapStatusUpdate(status.target, status.zoom); }
    public static MapStatusUpdate newLatLng(LatLng target) { return new MapStatusUpdate(target, null); }
    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) { return new MapStatusUpdate(target, zoom); }
    public static MapStatusUpdate zoomTo(float zoom) { return new MapStatusUpdate(null, zoom); }
}
