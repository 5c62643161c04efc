// Stand-in for the Baidu map SDK search (not served): no map data exists here, so every search answers its listener with an empty result.
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (listener == null) return false;
        listener.onGetPoiResult(new PoiResult());
        return true;
    }

    public void destroy() { listener = null; }
}
