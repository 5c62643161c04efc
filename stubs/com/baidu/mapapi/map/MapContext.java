// Stand-in for the Baidu map SDK (not served; a renderer): it keeps what the app sets and reads back, draws no map.
package com.baidu.mapapi.map;

import android.content.Context;

/** The context the map views were made with, for loading marker images. */
final class MapContext {
    static Context context;

    private MapContext() { }
}
