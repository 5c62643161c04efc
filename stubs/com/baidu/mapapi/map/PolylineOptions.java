// Stand-in for the Baidu map SDK (not served; a renderer): it keeps what the app sets and reads back, draws no map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolylineOptions extends OverlayOptions {
    List<LatLng> points;
    int width, color;

    public PolylineOptions points(List<LatLng> points) { this.points = points; return this; }
    public PolylineOptions width(int width) { this.width = width; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }

    @Override Overlay create() { Overlay o = new Overlay(); o.extraInfo = extraInfo; return o; }
}
