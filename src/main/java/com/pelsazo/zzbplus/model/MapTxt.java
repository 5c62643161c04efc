/*
 * Holds a labelled point and builds a Baidu static-map image URL and display text for it.
 */
package com.pelsazo.zzbplus.model;

public class MapTxt {
    public double longitude = 0;  // 经度
    public double latitude = 0;
    public String text = "";

    /**
     * The marker is written longitude then latitude, on a fixed 400x200 image at zoom 17.
     */
    public String getPicUrl() {
        return "http://api.map.baidu.com/staticimage?width=400&height=200&zoom=17&markerStyles=s,A,0xff0000&markers=" + longitude + "," + latitude;
    }

    public String getText() {
        return "位置:" + text;
    }
}
