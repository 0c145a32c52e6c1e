/*
 * Fetches the commerce detail of one activity category with a GET to commerceCategories/{id}. The
 * response is parsed into CommerceCategoryDetailModel and reported through the given listener,
 * with the default error listener.
 */
package com.selsatix.client.request;

import android.content.Context;

import com.android.volley.Request;
import com.selsatix.client.model.library.CommerceCategoryDetailModel;
import com.selsatix.client.volley.OnResponseListener;

public class ActivityRequest extends BabymapRequest {

    public static void getActivityCommerce(Context context, int activityCategoryId, OnResponseListener listener) {
        String url = BASE_INTERFACE_URL + "commerceCategories/"+activityCategoryId;
        addRequest(context, Request.Method.GET, url, null, CommerceCategoryDetailModel.class, listener);
    }
}
