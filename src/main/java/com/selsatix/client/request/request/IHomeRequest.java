/*
 * Fetches one page of home feed pins for a given offset and label tab, returned as an Observable.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.library.HomePinsResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IHomeRequest {
    /**
     * Home Page Tab : home/pins?offset=3&labelIndex=0
     */
    @GET(value = "home/pins")
    Observable<HomePinsResponseModel> getHomePins(@Query(value = "offset") int offset,
            @Query(value = "labelIndex") int labelIndex);
}
