/*
 * Stand-in for the Baidu map SDK's place search result: the places found, nearest first, or null
 * when none was found.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {

    private final List<PoiInfo> mAllPoi;

    PoiResult(List<PoiInfo> allPoi) {
        mAllPoi = allPoi;
    }

    public List<PoiInfo> getAllPoi() {
        return mAllPoi;
    }

    @Override
    public String toString() {
        return "PoiResult" + mAllPoi;
    }
}
