/*
 * Retrofit service for sign-up: resetting a password with a verification code, creating a mobile
 * or WeChat account and loading the interest boards offered during registration. Every method
 * returns a Retrofit Call, so nothing is sent until it is executed or enqueued.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.body.RegisterBody;
import com.selsatix.client.model.library.ErrorModel;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.model.library.RegistrationBoardsModel;
import com.selsatix.client.model.library.UserBabyProfileModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The phone number rides in the query, while the password and verification code go in the
 * form-encoded body.
 */
public interface IRegisterRequest {


    /**
     * 第二步： 设置密码。
     */
    @FormUrlEncoded
    @POST(value = "register/resetPassword")
    Call<ErrorModel> resetPassword(@Query(value = "phoneNumber") String phoneNumber,
            @Field(value = "password") String password,
            @Field(value = "verifyCode") String verifyCode);

    /**
     * 第三步： 注册手机
     */
    @Deprecated
    @POST(value = "register/addMobileAccount")
    Call<LoginResponseModel> addMobileAccount(
            @Query(value = "mobileNumber") String mobileNumber,
            @Query(value = "password") String password,
            @Query(value = "name") String name,
            @Query(value = "relationshipToBabies") String relationshipToBabies,
            @Query(value = "babies") List<UserBabyProfileModel> babies,
            @Query(value = "inviter") int inviter,
            @Query(value = "boardsInterested") List<Integer> boardsInterested
    );

    /**
     * Same endpoint as the deprecated query-string overload above. Here the whole registration is
     * one body built by the configured converter, so lists such as babies and boardsInterested
     * travel inside it instead of as repeated query keys.
     */
    @POST(value = "register/addMobileAccount")
    Call<LoginResponseModel> addMobileAccount(@Body RegisterBody registerBody);






    /**
     * 第三步： 注册微信,即直接完成注册
     */
    @Deprecated
    @POST(value = "register/addWechatAccount")
    Call<LoginResponseModel> addWechatAccount(
            @Query(value = "unionId") String unionId,
            @Query(value = "name") String name,
            @Query(value = "imageUrl") String imageUrl,
            @Query(value = "city") String city,
            @Query(value = "notes") String notes,
            @Query(value = "relationshipToBabies") String relationshipToBabies,
            @Query(value = "babies") List<UserBabyProfileModel> babies,
            @Query(value = "inviter") int inviter,
            @Query(value = "boardsInterested") List<Integer> boardsInterested);


    /**
     * Body-based form of WeChat registration; it replaces the long list of query values with one
     * RegisterBody.
     */
    @POST(value = "register/addWechatAccount")
    Call<LoginResponseModel> addWechatAccount(@Body RegisterBody registerBody);






    /**
     * 获取选择兴趣标签的信息
     */
    @GET(value = "register/fetchRegistrationBoards")
    Call<RegistrationBoardsModel> getRegRecommendContent();


    /**
     * Parameterless GET to the login path whose reply is read as a plain String.
     */
    @GET(value = "login")
    Call<String> validateInvitationCode();
}
