/*
 * Retrofit service for the account page and profile saving, with each call returned as an RxJava
 * Observable. The three requestAccountPageDetail overloads hit the same boards/myPage endpoint and
 * differ only in which query filters they add.
 */
package com.selsatix.client.request.request;

import com.selsatix.client.model.body.SaveProfileBody;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.model.library.MyPageModel;
import com.selsatix.client.model.library.UserBabyProfileModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IAccountRequest {
    @GET(value = "boards/myPage")
    Observable<MyPageModel> requestAccountPageDetail();

    /**
     * Retrofit omits a null query value, so passing null for authorId sends the same URL as the
     * no-argument form.
     */
    @GET(value = "boards/myPage")
    Observable<MyPageModel> requestAccountPageDetail(@Query(value = "authorId") String authorId);

    @GET(value = "boards/myPage")
    Observable<MyPageModel> requestAccountPageDetail(@Query(value = "authorId") String authorId,
            @Query(value = "oneDegreeFriendUserId") String oneDegreeFriendUserId);


    /**
     * Sends every profile field as URL query values, and the babies key is repeated once for each
     * list element.
     */
    @Deprecated
    @GET(value = "account/saveProfile")
    Observable<MyPageModel> requestSaveProfile(@Query(value = "name") String name,
            @Query(value = "imageUrl") String imageUrl,
            @Query(value = "city") String city,
            @Query(value = "relationshipToBabies") String relationshipToBabies,
            @Query(value = "babies") List<UserBabyProfileModel> userBabyProfileModels,
            @Query(value = "phoneNumber") String phone);

    /**
     * Sends the whole profile as a request body built by the configured converter.
     */
    @POST(value = "account/saveProfile")
    Observable<AccountProfileModel> requestSaveProfile(@Body SaveProfileBody body);
}
