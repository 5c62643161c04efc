// Stand-in for the Baidu map SDK (not served; a renderer): it keeps what the app sets and reads back, draws no map.
package com.baidu.mapapi.map;

public class Stroke {
    public final int strokeWidth, color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
