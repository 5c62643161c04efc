// Stand-in for the Baidu map SDK search (not served): the places a search found (PoiSearch looks them up through Android's Geocoder); no suggested cities.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    final List<PoiInfo> pois = new ArrayList<>();

    public List<PoiInfo> getAllPoi() { return pois; }
    public List<CityInfo> getSuggestCityList() { return new ArrayList<>(); }
}
