/*
 * Holds one lazily built Retrofit instance, whose base URL comes from the babymap.server system
 * property or a fixed default, and turns API interfaces into service objects through it. with()
 * must run first: it builds the OkHttp client with a logging interceptor and a headers interceptor
 * bound to the first context passed in. createService then reads that shared instance.
 * defaultSubscribe runs an RxJava Observable on the IO scheduler and delivers its results on the
 * Android main thread.
 */
package com.selsatix.client.request;

import android.content.Context;

import com.selsatix.client.request.interceptor.HeadersInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description 请求类
 */

public class RetrofitClient
{
    /**
     * One minute each for connect, read and write, applied in okHttp().
     */
    private static final long TIMEOUT_MINUTES = 1;
    private static RetrofitClient mClient;

    private Retrofit retrofit;

    private Retrofit.Builder retrofit(String baserUrl, OkHttpClient okHttpClient)
    {
        // The scalars converter is registered before Gson because Retrofit uses the first
        // converter that accepts a type and Gson accepts any type, so String and primitive bodies
        // stay plain text.
        return new Retrofit.Builder().baseUrl(baserUrl).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(okHttpClient);
    }

    private OkHttpClient.Builder okHttp(Interceptor... interceptor)
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Interceptors are added in argument order; with() passes logging first, so it runs before
        // the headers interceptor on each request.
        for (int i = 0; i < interceptor.length; i++) {
            builder.addInterceptor(interceptor[i]);
        }

        builder.readTimeout(TIMEOUT_MINUTES, TimeUnit.MINUTES).connectTimeout(TIMEOUT_MINUTES, TimeUnit.MINUTES).writeTimeout(TIMEOUT_MINUTES, TimeUnit.MINUTES);

        return builder;
    }

    /**
     * 获得实例
     *
     * @param context
     * @return
     */
    public static RetrofitClient with(Context context)
    {
        // Only the first call builds the client, so contexts passed later are ignored and the
        // headers interceptor keeps the first one.
        if (null == mClient) {
            mClient = new RetrofitClient();
            mClient.retrofit = mClient.retrofit(System.getProperty("babymap.server", "https://api.app.example/"), mClient.okHttp(loggingInterceptor(), new HeadersInterceptor(context)).build()).build();
        }
        return mClient;
    }

    /**
     * 创建服务
     *
     * @param service
     * @param <T>
     * @return
     */
    public <T> T createService(Class<T> service)
    {
        // Delegates to the shared instance built by with().
        return mClient.retrofit.create(service);
    }

    public static HttpLoggingInterceptor loggingInterceptor()
    {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    public static void defaultSubscribe(Observable observable, Subscriber subscriber)
    {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
