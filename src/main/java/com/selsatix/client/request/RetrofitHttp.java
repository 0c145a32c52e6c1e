/*
 * Base for Retrofit clients that keeps one OkHttp client and one Retrofit instance, plus a small
 * cache of service proxies keyed by interface class. Both clients are built in the constructor
 * through the overridable okHttp() and retrofit(OkHttpClient) hooks. getRequest returns a cached
 * proxy or creates one, clearing the whole cache once it holds three entries. remove and recycler
 * drop entries, so the next getRequest builds fresh ones.
 */
package com.selsatix.client.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selsatix.client.request.converter.CustomGsonConverterFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitHttp
{
    private Context mContext;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    /**
     * Maps each service interface to its proxy; eviction clears the map entirely rather than
     * removing the oldest entry.
     */
    private Map<Class, Object> mRequestQueue;
    private final int MAX_REQUEST_INSTANCE = 3;

    protected RetrofitHttp(Context context)
    {
        // The context is stored before the hooks run, so an overriding okHttp() can read it
        // through getContext().
        mContext = context;
        mRequestQueue = new LinkedHashMap<>();
        mOkHttpClient = okHttp().build();
        mRetrofit = retrofit(mOkHttpClient).build();
    }

    protected RetrofitHttp()
    {
        this(null);
    }

    public Context getContext()
    {
        return mContext;
    }

    public void setContext(Context mContext)
    {
        this.mContext = mContext;
    }

    public <T> T getRequest(Class<T> request)
    {
        T t = (T) mRequestQueue.get(request);

        if (t == null) {
            // With three proxies cached, asking for a fourth class empties the map first, so the
            // cache then holds only the new proxy.
            if (mRequestQueue.size() >= MAX_REQUEST_INSTANCE) {
                mRequestQueue.clear();
            }
            t = mRetrofit.create(request);
            mRequestQueue.put(request, t);
        }

        return t;
    }

    public OkHttpClient.Builder okHttp()
    {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder().addInterceptor(loggingInterceptor);
    }

    protected Retrofit.Builder retrofit(OkHttpClient okHttpClient)
    {
        // No base URL is set here, so a subclass must add one; Retrofit.Builder.build() fails
        // without it. Callbacks run on the main thread, as Retrofit does by itself on a device.
        return new Retrofit.Builder().addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(CustomGsonConverterFactory.create()).client(okHttpClient)
            .callbackExecutor(new Handler(Looper.getMainLooper())::post);
    }

    public <T> void remove(Class<T> request)
    {
        mRequestQueue.remove(request);
    }

    public void recycler()
    {
        mRequestQueue.clear();
    }

    /**
     * Returns the live map, so changes made by a caller affect the cache directly.
     */
    public Map<Class, Object> getRequestQueue()
    {
        return mRequestQueue;
    }

}
