/*
 * Deprecated Call-based copy of the three login requests, with identical paths and parameter
 * placement.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.library.LoginResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @description： 本地用户登录的接口
 */
@Deprecated
public interface ILoginRequestV1 {
    /**
     * The phone number is sent in the query and the password in the form body, so the password
     * stays out of the URL.
     */
    @FormUrlEncoded
    @POST(value = "login")
    Call<LoginResponseModel> login(@Query(value = "userId") String loginPhoneNumber,
            @Field(value = "password") String password);

    @POST(value = "loginByThirdParty")
    Call<LoginResponseModel> loginByThirdParty(
            @Query(value = "userId") String userId,
            @Query(value = "origin") String origin);

    @POST(value = "loginByToken")
    Call<LoginResponseModel> loginByToken();
}
