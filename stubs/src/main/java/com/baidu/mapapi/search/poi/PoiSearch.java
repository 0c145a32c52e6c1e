/*
 * Stand-in for the Baidu map SDK's place search. The places come from a small data file on the
 * class path (poi.csv beside this class: name|category|address|city|latitude|longitude). A search
 * keeps the places whose name, category or address contains the keyword and that lie within the
 * radius, nearest first, and reports them to the listener on the main thread.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /**
     * This search never goes over the network, whereas the Baidu SDK sends the query to Baidu's
     * online search service. Here, places come only from poi.csv, and all matches arrive in one
     * result with no paging. If the file is missing, every search reports a null place list.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (mListener == null || option.mLocation == null) {
            return false;
        }
        final LatLng center = option.mLocation;
        final List<PoiInfo> found = new ArrayList<>();
        for (String[] row : readPlaces()) {
            String keyword = option.mKeyword;
            if (!TextUtils.isEmpty(keyword) && !row[0].contains(keyword) && !row[1].contains(keyword)
                    && !row[2].contains(keyword)) {
                continue;
            }
            PoiInfo info = new PoiInfo();
            info.name = row[0];
            info.address = row[2];
            info.city = row[3];
            info.location = new LatLng(Double.parseDouble(row[4]), Double.parseDouble(row[5]));
            if (option.mRadius <= 0 || distance(center, info.location) <= option.mRadius) {
                found.add(info);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(center, a.location), distance(center, b.location));
            }
        });
        final OnGetPoiSearchResultListener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetPoiResult(new PoiResult(found.isEmpty() ? null : found));
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    private static List<String[]> readPlaces() {
        List<String[]> rows = new ArrayList<>();
        InputStream in = PoiSearch.class.getResourceAsStream("poi.csv");
        if (in == null) {
            return rows;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] row = line.split("\\|");
                if (row.length == 6) {
                    rows.add(row);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rows;
    }

    /**
     * Great-circle distance in metres.
     */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
