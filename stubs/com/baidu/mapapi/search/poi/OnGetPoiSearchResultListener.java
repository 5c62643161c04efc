// Stand-in for the Baidu map SDK search (not served): no map data exists here, so every search answers its listener with an empty result.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
    void onGetPoiDetailResult(PoiDetailResult result);
    void onGetPoiDetailResult(PoiDetailSearchResult result);
    void onGetPoiIndoorResult(PoiIndoorResult result);
}
