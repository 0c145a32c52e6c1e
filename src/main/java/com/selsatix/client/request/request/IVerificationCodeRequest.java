/*
 * Two verification-code requests: a Call reading json.txt as a String, and an Observable posting a
 * phone number.
 */
package com.selsatix.client.request.request;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @description：获取验证码的接口
 */

public interface IVerificationCodeRequest {

    /**
     * Get Verification Code if TEST
     */
    @GET(value = "json.txt")
    Call<String> sendVerificationCode();


    /**
     * The phone number is sent as a query value, and the reply is read as a plain String.
     */
    @POST(value = "orders/sendVerifyCode")
    Observable<String> sendVerifyCode(
            @Query(value = "phoneNumber") String phoneNumber);

}
