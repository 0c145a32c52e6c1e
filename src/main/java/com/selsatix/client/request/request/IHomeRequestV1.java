/*
 * Deprecated Call-based home feed requests. One overload lets the caller set the page size through
 * limit, and the other sends no limit at all.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.library.HomePinsResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@Deprecated
public interface IHomeRequestV1 {
    /**
     * Home Page Tab : home/pins?offset=3
     */
    @GET(value = "home/pins")
    Call<HomePinsResponseModel> getHomePins(@Query(value = "offset") int offset);

    /**
     * home/pins?offset=0&limit=10
     */
    @GET(value = "home/pins")
    Call<HomePinsResponseModel> getHomePins(@Query(value = "offset") int offset,
            @Query(value = "limit") int pinsPerFetch);
}
