// Stand-in for the Baidu map SDK search (not served): a place search in a city looks the keyword up through Android's Geocoder (no map data of its own); found nothing, or no geocoder, it answers an empty result.
package com.baidu.mapapi.search.poi;

import android.location.Address;
import android.location.Geocoder;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (listener == null) return false;
        PoiResult r = new PoiResult();
        try {
            for (Address a : new Geocoder(rxaa.df.df.getAppContext(), Locale.getDefault()).getFromLocationName(option.city + " " + option.keyword, option.pageCapacity)) {
                PoiInfo p = new PoiInfo();
                StringBuilder line = new StringBuilder();
                for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) line.append(a.getAddressLine(i));
                p.name = a.getFeatureName() != null ? a.getFeatureName() : option.keyword;
                p.address = line.toString();
                p.city = a.getLocality() != null ? a.getLocality() : option.city;
                p.location = new LatLng(a.getLatitude(), a.getLongitude());
                r.pois.add(p);
            }
        } catch (Exception ignored) {
            // no geocoder here: nothing found
        }
        if (!r.pois.isEmpty()) r.error = SearchResult.ERRORNO.NO_ERROR;
        listener.onGetPoiResult(r);
        return true;
    }

    public void destroy() { listener = null; }
}
