/*
 * Stand-in for the app-side Volley helper com.android.volley.utils.VolleyTool (not part of the
 * served Volley): one request queue for the process, made by the served Volley.
 */
package com.android.volley.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyTool {

    private static VolleyTool sInstance;

    private final RequestQueue mRequestQueue;

    private VolleyTool(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleyTool getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VolleyTool(context);
        }
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
