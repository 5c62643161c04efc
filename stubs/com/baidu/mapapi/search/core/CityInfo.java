// Stand-in for the Baidu map SDK search (not served): no map data exists here, so every search answers its listener with an empty result.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
    public int num;
}
