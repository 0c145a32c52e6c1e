package com.selsatix.client.baidu.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

/**
 * Searches places around a location by keyword. One search object serves the app until destroy.
 */
public class Poi {
    /**
     * Places within this many metres of the location are found.
     */
    private static final int RADIUS = 2000;
    private static Poi instance;
    private PoiSearch poiSearch;

    public static Poi getInstance() {
        if (instance == null) {
            instance = new Poi();
        }
        return instance;
    }

    /**
     * The listener gets the first page of places that match the keyword near the location.
     */
    public void search(String keyword, LatLng location, OnGetPoiSearchResultListener listener) {
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
        }
        poiSearch.setOnGetPoiSearchResultListener(listener);
        poiSearch.searchNearby(new PoiNearbySearchOption().keyword(keyword).location(location).radius(RADIUS));
    }

    public void destroy() {
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
    }
}
