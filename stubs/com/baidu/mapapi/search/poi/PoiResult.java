// Stand-in for the Baidu map SDK search (not served): no map data exists here, so every search answers its listener with an empty result.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    public List<PoiInfo> getAllPoi() { return new ArrayList<>(); }
    public List<CityInfo> getSuggestCityList() { return new ArrayList<>(); }
}
