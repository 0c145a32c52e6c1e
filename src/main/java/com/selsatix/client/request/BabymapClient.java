/*
 * Builds a process-wide Retrofit client on top of RetrofitHttp. Its OkHttp stack adds a headers
 * interceptor and a 150-second connect timeout to the logging set up by the parent. Its base URL
 * comes from the babymap.server system property, or a fixed default when that is unset. The
 * interceptor attaches the stored auth token, a JSON User-Agent, the screen's scaled density and a
 * versioned Accept type to each outgoing request, then logs the URL and headers with the token
 * removed.
 */
package com.selsatix.client.request;

import android.content.Context;
import android.os.Build;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.utils.android.AppInfo;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Retrofit;

@Deprecated
public class BabymapClient extends RetrofitHttp
{
    /**
     * 1000 * 150 = 150000 ms, so connecting may take up to 150 seconds; read and write timeouts
     * keep OkHttp's defaults.
     */
    private static final long TIMEOUT_MILLIS = 1000 * 150;

    private static BabymapClient instance;

    private BabymapClient(Context context)
    {
        super(context);
    }

    /**
     * Creates the single instance on the first call; later calls only swap the context that
     * getContext returns. The headers interceptor keeps the context it was given when the instance
     * was built, because okHttp() runs only once, inside the RetrofitHttp constructor.
     */
    public static BabymapClient getInstance(Context context)
    {
        if (instance == null) {
            instance = new BabymapClient(context);
        } else {
            instance.setContext(context);
        }
        return instance;
    }

    /**
     * Uses the application object as the context when no instance exists yet; an existing instance
     * keeps whatever context it last received.
     */
    public static BabymapClient getInstance()
    {
        if (instance == null) {
            instance = new BabymapClient(BabymapApplication.getInstance());
        }
        return instance;
    }

    @Override
    public OkHttpClient.Builder okHttp()
    {
        // getContext() is already set here because RetrofitHttp assigns its context before calling
        // okHttp() in its constructor.
        return super.okHttp().addInterceptor(new HeadersInterceptor(getContext())).connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
    }

    @Override
    protected Retrofit.Builder retrofit(OkHttpClient okHttpClient)
    {
        return super.retrofit(okHttpClient).baseUrl(System.getProperty("babymap.server", "https://api.app.example/"));
    }

    public static class HeadersInterceptor implements Interceptor
    {
        private Context context;

        public HeadersInterceptor(Context context)
        {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException
        {
            Request request = chain.request();

            try {

                BabymapSharedPreferences sp = BabymapSharedPreferences.getInstance(context);
                String authToken = sp.getToken();

                float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

                // header() replaces an existing value while addHeader() appends, so Content-Type
                // and User-Agent end up single-valued and the other three are added next to any
                // already present. OkHttp rejects a null header value, so a null token lands in
                // the catch below. scaledDensity + "" gives text such as "3.0".
                request = request.newBuilder().header("Content-Type", "application/x-www-form-urlencoded").header("User-Agent", getUserAgent(request.header("User-Agent"))).addHeader("X-Auth-Token", authToken).addHeader("screen-scaled-density", scaledDensity + "").addHeader("Accept", "application/selsatix.puffin.v100+json").build();

                // the auth token is left out of the logged headers
                Logger.d("Request--->" + request.url() + "\n" + "Headers--->" + request.headers().newBuilder().removeAll("X-Auth-Token").build());
            } catch (Exception e) {
                e.printStackTrace();
                // If building the headers throws, the original request goes out without the extra
                // headers. An exception from proceeding below is passed on to the caller.
                request = chain.request();
            }

            return chain.proceed(request);
        }

        /**
         * Replaces the incoming User-Agent with a JSON object such as
         * {"app-version":...,"system-version":...,"device-info":"<brand> <model>"}. If building it
         * throws, the incoming value is returned unchanged.
         */
        private String getUserAgent(String userAgent)
        {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app-version", AppInfo.getVersionName(context));
                jsonObject.put("system-version", Build.VERSION.RELEASE);
                jsonObject.put("device-info", Build.BRAND + " " + Build.MODEL);

                userAgent = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return userAgent;
        }
    }
}
