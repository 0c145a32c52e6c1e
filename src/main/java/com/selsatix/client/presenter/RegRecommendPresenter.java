/*
 * Runs the two server calls for the sign-up recommendation step. getRegRecommendContent shows
 * loading and fetches the inviter and board suggestions, then either hides loading and binds them,
 * or shows the generic error. registrationWechatAccount sends the WeChat profile, the baby
 * profiles, the inviter and the chosen board ids to create the account. After
 * LoginRequestCallback's own handling, it passes the response body to the view. Each result
 * arrives in an asynchronous Retrofit callback, so the view methods run after the method that
 * started the call has returned.
 */
package com.selsatix.client.presenter;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.model.library.RegistrationBoardsModel;
import com.selsatix.client.model.library.UserBabyProfileModel;
import com.selsatix.client.mvpview.RegRecommendView;
import com.selsatix.client.request.BabymapClient;
import com.selsatix.client.request.callback.LoginRequestCallback;
import com.selsatix.client.request.callback.SimpleRequestCallback;
import com.selsatix.client.request.request.IRegisterRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RegRecommendPresenter extends MvpBasePresenter<RegRecommendView> {
    public void getRegRecommendContent() {
        getView().showLoading();

        BabymapClient.getInstance().getRequest(IRegisterRequest.class).getRegRecommendContent()
                .enqueue(new SimpleRequestCallback<RegistrationBoardsModel>() {
                    @Override
                    public void onResponse(Call<RegistrationBoardsModel> call, RegistrationBoardsModel response, int code) {
                        // Loading is cleared first, then the model is bound as received.
                        // RegistrationBoardsModel leaves unset lists as null, so the view must
                        // handle null board lists.
                        getView().hideLoading();
                        getView().bindRegRecommendData(response);
                    }

                    @Override
                    public void onFailure(Call<RegistrationBoardsModel> call, Throwable t) {
                        // The base failure handling runs first, then the deprecated no-argument
                        // showError puts the view into its generic error state.
                        super.onFailure(call, t);
                        getView().showError();
                    }
                });
    }

    public void registrationWechatAccount(Context context,
                                          String unionId,
                                          String name,
                                          String imageUrl,
                                          String city,
                                          String notes,
                                          String relationshipToBabies,
                                          List<UserBabyProfileModel> babies,
                                          int inviter,
                                          List<Integer> boardsInterested) {

        // inviter is sent as an int and boardsInterested as Integer ids, and both lists are passed
        // to the request as given.
        BabymapClient.getInstance().getRequest(IRegisterRequest.class)
                .addWechatAccount(unionId,
                        name,
                        imageUrl,
                        city,
                        notes,
                        relationshipToBabies,
                        babies,
                        inviter,
                        boardsInterested)
                .enqueue(new LoginRequestCallback(context) {
                    @Override
                    public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                        // The base LoginRequestCallback runs first with the full Response, and the
                        // view then receives only response.body().
                        super.onResponse(call, response);
                        getView().registrationSuccess(response.body());
                    }
                });
    }
}
