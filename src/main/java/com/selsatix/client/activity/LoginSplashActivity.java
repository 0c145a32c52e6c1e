package com.selsatix.client.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityLoginSplashBinding;
import com.selsatix.client.mvpview.ILoadingView;
import com.selsatix.client.presenter.LoginPresenter;
import com.selsatix.client.utils.android.IntentUtil;

/**
 * The login entry for someone who is not logged in: WeChat login, or the other ways
 * (OtherLoginActivity). A successful login opens MainActivity and finishes this screen.
 */
public class LoginSplashActivity extends DataBindingMvpActivity<ILoadingView, LoginPresenter, ActivityLoginSplashBinding> {

    @Override
    protected View getActivityToolBar(ViewGroup contentFrameLayout) {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_splash;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityLoginSplashBinding binding) {

    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    public void clickWechatLogin(View v) {
        getPresenter().loginByThirdParty();
    }

    public void clickOtherLogin(View v) {
        IntentUtil.startActivity(this, OtherLoginActivity.class);
    }
}
