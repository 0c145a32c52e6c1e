/*
 * Asks the server to check an invitation code and tells the view the check succeeded once a
 * response arrives.
 */
package com.selsatix.client.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selsatix.client.mvpview.InvitationCodeView;
import com.selsatix.client.request.BabymapClient;
import com.selsatix.client.request.callback.SimpleRequestCallback;
import com.selsatix.client.request.request.IRegisterRequest;

import retrofit2.Call;

public class InvitationPresenter extends MvpBasePresenter<InvitationCodeView> {
    public void validateInvitationCode() {
        getView().getInvitationCodeContent();
        BabymapClient.getInstance().getRequest(IRegisterRequest.class).validateInvitationCode().enqueue(new SimpleRequestCallback<String>() {
            @Override
            public void onResponse(Call<String> call, String response, int code) {
                // This runs inside the enqueued callback, so validateSuccess is called only after
                // the request completes and the callback reports a response, never synchronously
                // from validateInvitationCode.
                getView().validateSuccess();
            }
        });
    }
}
