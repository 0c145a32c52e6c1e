/*
 * Single endpoint that posts a user id, a device id and an Umeng push token to the server as query
 * values.
 */
package com.selsatix.client.request.request;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IDebugRequest {
    @POST(value = "account/saveUmengParam")
    Observable<String> addUmengPushToken(
            @Query(value = "userId") String userId,
            @Query(value = "deviceId") String deviceId,
            @Query(value = "umengToken") String umengToken
    );
}
