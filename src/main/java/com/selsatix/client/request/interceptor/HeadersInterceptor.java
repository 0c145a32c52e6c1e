/*
 * OkHttp interceptor that rewrites each outgoing request with fixed Accept and Content-Type
 * headers, the stored auth token, the screen scaled density and a JSON User-Agent describing the
 * app and device. It then logs a redacted copy and passes the rewritten request down the chain.
 * The Context given at construction is read on every call for preferences, display metrics and app
 * info.
 */
package com.selsatix.client.request.interceptor;

import android.content.Context;
import android.os.Build;

import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @description： Add Extral Header
 */

public class HeadersInterceptor implements Interceptor {

    private Context context;

    public HeadersInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        BabymapSharedPreferences sp = BabymapSharedPreferences.getInstance(context);
        String authToken = sp.getToken();
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // addHeader appends, so a request that already has Accept or X-Auth-Token ends up with two
        // values, while header() replaces Content-Type and User-Agent. OkHttp rejects null header
        // values, so the stored token must be non-null.
        Request.Builder builder = request.newBuilder()
                .addHeader("Accept", "application/selsatix.puffin.v100+json")
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("User-Agent", getUserAgent(request.header("User-Agent")))
                .addHeader("X-Auth-Token", authToken)
                .addHeader("screen-scaled-density", scaledDensity + "");

        Request tokenRequest = builder.build();
        // The auth token and password are left out of the log
        Logger.d("Request--->" + tokenRequest.url().newBuilder()
                .removeAllQueryParameters("password").build() + "\n" + "Headers--->" + tokenRequest
                .headers().newBuilder().removeAll("X-Auth-Token").build());
        return chain.proceed(tokenRequest);
    }


    /**
     * Builds JSON with the version name, the version code, "Android " plus the release (e.g.
     * "Android 10") and the brand plus model. On any exception it returns the incoming value,
     * which is null when the request had none.
     */
    private String getUserAgent(String originUserAgent) {
        String newUserAgent = originUserAgent;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("version-name", AppInfo.getVersionName(context));
            jsonObject.put("version-code", AppInfo.getVersionCode(context));
            jsonObject.put("system-version", "Android " + android.os.Build.VERSION.RELEASE);
            jsonObject.put("device-info", android.os.Build.BRAND + " " + android.os.Build.MODEL);
            newUserAgent = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newUserAgent;
    }


}
