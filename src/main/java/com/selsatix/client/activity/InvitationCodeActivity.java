/*
 * Screen for entering the invitation code, built on a data-binding MVP base that takes its layout
 * from getContentViewId, its presenter from createPresenter, and its title from onCreateAfter. The
 * next tap asks the presenter to validate; the view side hands over the typed code and, on
 * validateSuccess, opens RegRecommendActivity.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityInvitationCodeBinding;
import com.selsatix.client.mvpview.InvitationCodeView;
import com.selsatix.client.presenter.InvitationPresenter;
import com.selsatix.client.utils.android.IntentUtil;

/**
 * Registration step after RegActivity: the invitation code. Once it is validated the
 * registration goes on to the recommended boards.
 */
public class InvitationCodeActivity extends DataBindingMvpActivity<InvitationCodeView, InvitationPresenter, ActivityInvitationCodeBinding> implements InvitationCodeView {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityInvitationCodeBinding binding) {
        setActivityTitle(getString(R.string.title_invitation_code));
    }

    @NonNull
    @Override
    public InvitationPresenter createPresenter() {
        return new InvitationPresenter();
    }

    public void clickNext(View v) {
        // Does no checking of its own; validation is left entirely to the presenter.
        getPresenter().validateInvitationCode();
    }

    @Override
    public String getInvitationCodeContent() {
        // Read fresh on each call and not trimmed, so surrounding spaces reach the presenter as
        // typed.
        return getBinding().etInvitationCode.getText().toString();
    }

    @Override
    public void validateSuccess() {
        IntentUtil.startActivity(this, RegRecommendActivity.class);
    }
}
