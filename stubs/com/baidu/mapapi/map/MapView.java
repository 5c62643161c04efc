// Stand-in for the Baidu map SDK (not served; a renderer): it keeps what the app sets and reads back, draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MapContext.context = context.getApplicationContext();
        // the map surface and the logo, as children 0 and 1 (the app removes the logo by index)
        addView(new View(context));
        addView(new View(context));
    }

    public BaiduMap getMap() { return map; }
    public void showZoomControls(boolean show) { }
    public void showScaleControl(boolean show) { }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { }
}
