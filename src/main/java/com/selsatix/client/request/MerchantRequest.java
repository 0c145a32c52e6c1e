/*
 * Merchant listing endpoints, all GETs: the category tree, a paged list for one sub-category, and
 * the branches of one merchant title. The last two read city and coordinates from the app's shared
 * preferences and send the coordinates even when they are 0.
 */
package com.selsatix.client.request;

import android.content.Context;

import com.android.volley.Request;
import com.selsatix.client.BabymapApplication;
import com.selsatix.client.model.library.AgencyCategoryListModel;
import com.selsatix.client.model.library.SubCategoryAgenciesPaginationModel;
import com.selsatix.client.model.library.SubCategoryGroupedAgenciesModel;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MerchantRequest extends BabymapRequest {

    public static void getMerchantCategoryList(Context context, OnResponseListener listener) {
        String url = BASE_INTERFACE_URL + "agencies/categories";

        addRequest(context, Request.Method.GET, url, null, AgencyCategoryListModel.class, listener);
    }


    /**
     * Paging uses offset with a fixed limit of DATA_SIZE, so each call asks for 20 items.
     * sortRuleId is sent as ageRangeIndex and sortOptionId as orderOptionIndex.
     */
    public static void getCategoryMerchantList(Context context, int offset, long subCategoryId, int sortRuleId, int sortOptionId, OnResponseListener listener) {
        String url = BASE_INTERFACE_URL + "agencies/categories/" + subCategoryId;

        BabymapSharedPreferences sp = BabymapApplication.getInstance().getSp();
        Map<String, String> map = new HashMap<String, String>();
        map.put("city", sp.getSelectedCityId());
        map.put("longitude", sp.getLongitude()+"");
        map.put("latitude", sp.getLatitude()+"");
        map.put("ageRangeIndex", sortRuleId+"");
        map.put("orderOptionIndex", sortOptionId+"");
        map.put("offset", offset+"");
        map.put("limit", DATA_SIZE+"");

        addRequest(context, Request.Method.GET, url, map, SubCategoryAgenciesPaginationModel.class, listener);
    }


    public static void getBranchMerchantList(Context context, long subCategoryId, String merchantTitle, OnResponseListener listener) {
        String url = BASE_INTERFACE_URL + "agencies/categories/groupByTitle";

        Map<String, String> map = new HashMap<String, String>();

        BabymapSharedPreferences sp = BabymapApplication.getInstance().getSp();

        map.put("city", sp.getSelectedCityId());
        map.put("subCategoryId", subCategoryId+"");
        map.put("longitude", sp.getLongitude()+"");
        map.put("latitude", sp.getLatitude()+"");
        // The title is percent-encoded before it enters the map because mapToParams copies values
        // into the query unchanged. URLEncoder.encode with no charset uses the platform default,
        // and spaces become +.
        map.put("title", URLEncoder.encode(merchantTitle));

        addRequest(context, Request.Method.GET, url, map, SubCategoryGroupedAgenciesModel.class, listener);
    }
}
