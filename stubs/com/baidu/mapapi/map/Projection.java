// Stand-in for the Baidu map SDK (not served; a renderer): it keeps what the app sets and reads back, draws no map.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** A flat projection of the map's current status onto the view, one pixel per zoom-scaled step. */
public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) { this.map = map; }

    private double scale() { return Math.pow(2, map.zoom) / 360.0 * 256; }

    public Point toScreenLocation(LatLng ll) {
        double s = scale();
        return new Point((int) Math.round((ll.longitude - map.target.longitude) * s), (int) Math.round((map.target.latitude - ll.latitude) * s));
    }

    public LatLng fromScreenLocation(Point p) {
        double s = scale();
        return new LatLng(map.target.latitude - p.y / s, map.target.longitude + p.x / s);
    }
}
