/*
 * Retrofit service with two POST endpoints that each take a URL as a query parameter and emit the
 * untyped response body through an RxJava Observable.
 */
package com.selsatix.client.request.request;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IWebRequest {
    @POST("pins/getWebImages")
    Observable<Object> getWebImages(@Query("url") String url);

    @POST("pins/preOperationForWebUrl")
    Observable<Object> preOperationForWebUrl(@Query("url") String url,
                                             @Query("userAgent") String userAgent);
}
