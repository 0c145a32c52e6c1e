/*
 * Sends the installed version as an int and the distribution channel as query values, and gets
 * back the app's Android version info.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.library.AppVersionModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IUpdateRequest {


    /**
     * 检查更新
     */
    @GET(value = "home/checkVersionAndroid")
    Observable<AppVersionModel> checkUpdate(@Query(value = "currentVersion") int currentVersion,
            @Query(value = "channel") String channel);
}
