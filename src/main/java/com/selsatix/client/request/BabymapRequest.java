/*
 * Shared base for the app's HTTP calls. Subclasses build a URL under BASE_INTERFACE_URL and hand
 * it to addRequest, addBodyRequest or addMultipartRequest, which wire the listeners, add headers
 * and queue the request on the shared Volley queue. The shorter overloads funnel into the
 * eight-argument addRequest and supply a fresh OnResponseErrorListener when none is given. For GET
 * the parameters are also appended to the query string. Every request gets a 10-second timeout
 * with one retry, a deviceId header and, when a token is stored, an X-Auth-Token header.
 */
package com.selsatix.client.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.utils.VolleyTool;
import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.util.Debug;
import com.selsatix.client.util.babymap.BabymapConfig;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.GsonMultipartRequest;
import com.selsatix.client.volley.GsonRequest;
import com.selsatix.client.volley.MultipartParams;
import com.selsatix.client.volley.OnResponseErrorListener;
import com.selsatix.client.volley.OnResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BabymapRequest {
    protected final static String BASE_URL = "http://api.kidsguide.example:9080/customer/";
    protected final static String BASE_URL_DYH = "http://192.168.1.113:8080/app_demo/customer/";
    public final static String BASE_WEB_URL = "http://api.kidsguide.example:9080/customer/web/";
    /**
     * Not final, and computed from BabymapConfig.URL_ROOT when the class loads; every subclass
     * builds its endpoint paths on top of it.
     */
    public static String BASE_INTERFACE_URL = BabymapConfig.URL_ROOT + "rocker/";

    public final static String HOME_URL = "http://www.kidsguide.example/";

    /**
     * Page size that list requests send as their limit.
     */
    public final static int DATA_SIZE = 20;

    public final static int MIN_DATA_SIZE = 10;


    protected static void addRequest(Context context, int method, String url, Map<String, String> mapParams, Class clazz, Response.Listener listener) {//请求加载
        addRequest(context, method, url, mapParams, null, clazz, listener, new OnResponseErrorListener(context));
    }


    protected static void addRequest(Context context, int method, String url, Map<String, String> mapParams, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {//请求加载
        addRequest(context, method, url, mapParams, null, clazz, listener, errorListener);
    }


    protected static void addBodyRequest(Context context, String url, Serializable body, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {//请求加载
        addRequest(context, Request.Method.POST, url, null, body, clazz, listener, errorListener);
    }


    protected static void addBodyRequest(Context context, String url, Serializable body, Class clazz, Response.Listener listener) {//请求加载
        addBodyRequest(context, url, body, clazz, listener, new OnResponseErrorListener(context));
    }


    protected static void addRequest(Context context, int method, String url, Map<String, String> mapParams, Serializable objParams, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {//请求加载
        // Wiring happens only with a non-null success listener. When that listener is an
        // OnResponseListener, the error listener receives the same UI progress and pull view
        // objects.
        if (listener != null) {
            if (listener instanceof OnResponseListener) {
                ((OnResponseListener) listener).setContext(context);

                if (errorListener instanceof OnResponseErrorListener) {
                    ((OnResponseErrorListener) errorListener).setUiProgress(((OnResponseListener) listener).getUIProgress());
                    ((OnResponseErrorListener) errorListener).setPullViewInterface(((OnResponseListener) listener).getPullViewInterface());
                }
            }

            if (errorListener instanceof OnResponseErrorListener) {
                ((OnResponseErrorListener) errorListener).setContext(context);
            }
        }


        if (method == Request.Method.GET) {
            // The query is appended even when the map is null or empty, which leaves a URL ending
            // in "?". For example, {city=3} turns agencies/categories into
            // agencies/categories?city=3.
            url += "?" + mapToParams(mapParams);
            Debug.i("请求--Request--GET--" + url);
        }
        // The map is passed to the request for every method, so for GET the parameters reach
        // GsonRequest as well as the URL.
        GsonRequest gsonRequest = new GsonRequest(method, url, mapParams, objParams, clazz, listener, errorListener);

        // Any exception in this header and logging block is printed and swallowed, and the request
        // is still queued below.
        try {
            // Volley's DefaultRetryPolicy with 10000 ms, one retry and a multiplier of 1.0. The
            // retry's timeout grows by 10000 times 1.0, to 20000 ms.
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));  //设置超时
            if (method == Request.Method.GET) {
                gsonRequest.getHeaders().put("Content-Type", "application/x-www-form-urlencoded");
            }
            gsonRequest.getHeaders().put("deviceId", AppInfo.getImei(context));
            String ticket = BabymapSharedPreferences.getInstance(context).getToken();

            // An empty or missing token skips the header entirely, so the request goes out without
            // it.
            if (!TextUtils.isEmpty(ticket)) {
                gsonRequest.getHeaders().put("X-Auth-Token", ticket);
            }


            // POSTs that carry a body object are not logged here; only form-style POSTs are.
            if (method == Request.Method.POST && objParams == null) {
                Debug.i("请求--Request--POST--" + gsonRequest.getUrl() + "?" + mapToParams(mapParams));
            }
            // 日志中不输出登录凭证
            Map<String, String> loggedHeaders = new HashMap<>(gsonRequest.getHeaders());
            // Removing the token from the copy leaves the real request header untouched.
            loggedHeaders.remove("X-Auth-Token");
            Debug.i("请求--Headers--" + method + "--" + loggedHeaders);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestQueue requestQueue = VolleyTool.getInstance(context).getRequestQueue();

        requestQueue.add(gsonRequest);
    }


    /**
     * Mirrors addRequest's listener wiring and headers for a GsonMultipartRequest upload. No
     * Content-Type header is set here.
     */
    protected static void addMultipartRequest(Context context, String url, MultipartParams multipartParams, Class clazz, Response.Listener listener, Response.ErrorListener errorListener) {//请求加载
        if (listener != null) {
            if (listener instanceof OnResponseListener) {
                ((OnResponseListener) listener).setContext(context);

                if (errorListener instanceof OnResponseErrorListener) {
                    ((OnResponseErrorListener) errorListener).setUiProgress(((OnResponseListener) listener).getUIProgress());
                    ((OnResponseErrorListener) errorListener).setPullViewInterface(((OnResponseListener) listener).getPullViewInterface());
                }
            }

            if (errorListener instanceof OnResponseErrorListener) {
                ((OnResponseErrorListener) errorListener).setContext(context);
            }
        }

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(url, multipartParams, clazz, listener, errorListener);

        try {
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));  //设置超时
            gsonRequest.getHeaders().put("deviceId", AppInfo.getImei(context));
            String ticket = BabymapSharedPreferences.getInstance(context).getToken();

            if (!TextUtils.isEmpty(ticket)) {
                gsonRequest.getHeaders().put("X-Auth-Token", ticket);
            }
            Debug.i("请求---Request---" + gsonRequest.getUrl() + "?" + gsonRequest.getParams());
            // 日志中不输出登录凭证
            Map<String, String> loggedHeaders = new HashMap<>(gsonRequest.getHeaders());
            loggedHeaders.remove("X-Auth-Token");
            Debug.i("请求---Headers---" + loggedHeaders);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestQueue requestQueue = VolleyTool.getInstance(context).getRequestQueue();

        requestQueue.add(gsonRequest);
    }


    /**
     * Joins entries as key=value separated by &, then strips the final &. {a=1, b=2} gives a=1&b=2
     * in the map's iteration order, an empty map gives an empty string, and values are not encoded
     * here.
     */
    private static String mapToParams(Map<String, String> mapParams) {
        if (mapParams == null) {
            return "";
        } else {
            StringBuffer buffer = new StringBuffer();
            for (Map.Entry<String, String> entry : mapParams.entrySet()) {
                buffer.append(entry.getKey() + "=" + entry.getValue());
                buffer.append("&");
            }
            String params = buffer.toString();
            if (params.endsWith("&")) {
                params = params.substring(0, params.lastIndexOf("&"));
            }
            return params;
        }
    }
}
