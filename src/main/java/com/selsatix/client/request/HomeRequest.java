/*
 * Requests home recommendations for the selected city, adding the stored coordinates to the query
 * only when they are known.
 */
package com.selsatix.client.request;

import android.content.Context;

import com.android.volley.Request;
import com.selsatix.client.BabymapApplication;
import com.selsatix.client.model.library.HomeRecommedationsResponseModel;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;

import java.util.HashMap;
import java.util.Map;

public class HomeRequest extends BabymapRequest {

    public static void getHomeRecommendList(Context context, OnResponseListener listener) {
        String url = BASE_INTERFACE_URL + "home/recommendations";

        BabymapSharedPreferences sp = BabymapApplication.getInstance().getSp();
        Map<String, String> map = new HashMap<String, String>();
        map.put("city", sp.getSelectedCityId());

        // Zero counts as no location: a stored longitude of 0 leaves the key out, while 121.5 is
        // sent as "121.5" through string concatenation.
        if (sp.getLongitude() != 0) {
            map.put("longitude", sp.getLongitude()+"");
        }

        if (sp.getLatitude() != 0) {
            map.put("latitude", sp.getLatitude()+"");
        }

        addRequest(context, Request.Method.GET, url, map, HomeRecommedationsResponseModel.class, listener);
    }
}
