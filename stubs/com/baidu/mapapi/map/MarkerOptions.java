// Stand-in for the Baidu map SDK (not served; a renderer): it keeps what the app sets and reads back, draws no map.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType { none, drop, grow, jump }

    LatLng position;
    String title;
    BitmapDescriptor icon;
    MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions extraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; return this; }
    public MarkerOptions animateType(MarkerAnimateType type) { animateType = type; return this; }
    public MarkerOptions zIndex(int zIndex) { return this; }
    public MarkerOptions draggable(boolean draggable) { return this; }
    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }

    @Override Overlay create() {
        Marker m = new Marker();
        m.position = position;
        m.title = title;
        m.icon = icon;
        m.extraInfo = extraInfo;
        return m;
    }
}
