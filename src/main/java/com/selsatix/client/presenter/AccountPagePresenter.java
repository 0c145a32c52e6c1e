/*
 * Loads an account page into the view. loadAccountBoards shows the loading UI and chooses the
 * request with or without an author id. On a response it sets the counters, then the page model,
 * then the board list, in that order.
 */
package com.selsatix.client.presenter;

import android.text.TextUtils;

import com.selsatix.client.model.library.MyPageModel;
import com.selsatix.client.mvpview.IAccountPageView;
import com.selsatix.client.request.BabymapClient;
import com.selsatix.client.request.callback.SimpleRequestCallback;
import com.selsatix.client.request.request.IAccountRequestV1;

import retrofit2.Call;

@Deprecated
public class AccountPagePresenter extends LoadingPresenter<IAccountPageView> {
    public void loadAccountBoards(String authorId) {
        getView().showLoading();

        Call<MyPageModel> call;
        // TextUtils.isEmpty treats both null and a zero-length id as absent, so either one loads
        // the page without an author argument.
        if (TextUtils.isEmpty(authorId)) {
            call = BabymapClient.getInstance().getRequest(IAccountRequestV1.class).requestAccountPageDetail();
        } else {
            call = BabymapClient.getInstance().getRequest(IAccountRequestV1.class).requestAccountPageDetail(authorId);
        }

        call.enqueue(new SimpleRequestCallback<MyPageModel>(getView()) {
            @Override
            public void onResponse(Call<MyPageModel> call, MyPageModel myPageModel, int code) {
                getView().setAccountInfo(myPageModel.getMyTotalPins(), myPageModel.getMyScore());
                getView().setMyPage(myPageModel);
                getView().showAccountBoards(myPageModel.getMyBoards());
            }
        });
    }

}
