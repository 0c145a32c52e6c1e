/*
 * Deprecated Call-based form of the account page request; each Call runs only when executed or
 * enqueued.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.library.MyPageModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @description：个人页面调取数据接口
 */
@Deprecated
public interface IAccountRequestV1 {
    @GET(value = "boards/myPage")
    Call<MyPageModel> requestAccountPageDetail();

    @GET(value = "boards/myPage")
    Call<MyPageModel> requestAccountPageDetail(@Query(value = "authorId") String authorId);


}
