/*
 * Three ways to get a LoginResponseModel: phone number with password, a third-party user id with
 * its origin, or loginByToken, which takes no arguments.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.library.LoginResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @description：本地用户登录的接口
 */
public interface ILoginRequest {
    @FormUrlEncoded
    @POST(value = "login")
    Observable<LoginResponseModel> login(@Query(value = "userId") String loginPhoneNumber,
            @Field(value = "password") String password);

    @POST(value = "loginByThirdParty")
    Observable<LoginResponseModel> loginByThirdParty(
            @Query(value = "userId") String userId,
            @Query(value = "origin") String origin);

    @POST(value = "loginByToken")
    Observable<LoginResponseModel> loginByToken();
}
