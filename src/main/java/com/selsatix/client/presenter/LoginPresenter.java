/*
 * Handles login in two ways: a username and password request, and a WeChat authorization through
 * Umeng followed by a server login with the returned unionid. Both requests deliver their results
 * to a SimpleLoginSubscriber built from the held Activity. On the third-party path, the WeChat
 * profile fields are written to RegistrationSharedPreferences before the server call. If the
 * server returns no account, or a disabled one, the user is sent to the WeChat registration page
 * instead of completing login.
 */
package com.selsatix.client.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selsatix.client.R;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.mvpview.ILoadingView;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.ILoginRequest;
import com.selsatix.client.request.subscriber.SimpleLoginSubscriber;
import com.selsatix.client.umeng.UmengSocialize;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.utils.babymap.RegistrationSharedPreferences;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends MvpBasePresenter<ILoadingView> {
    /**
     * Set by the constructor and passed to the REST client, the auth listener, the preferences
     * store and each subscriber.
     */
    private Activity activity;

    public LoginPresenter(Activity activity) {
        this.activity = activity;
    }

    public void login(String username, String password) {
        getView().showLoading();

        // subscribeOn(Schedulers.io()) runs the request off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers the result back on it, so the
        // subscriber can touch views.
        RetrofitClient.with(activity)
                .createService(ILoginRequest.class)
                .login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleLoginSubscriber(activity));
    }

    public void loginByThirdParty() {
        UmengSocialize.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UmengSocialize.SimpleAuthListener(activity) {
            @Override
            public void onAuthComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
                // Loading starts only after authorization has returned. The empty-unionid branch
                // below hides it again itself.
                getView().showLoading();
                Logger.d(info);

                final String unionId = info.get("unionid");
                // A missing map entry (null) and an empty string both count as absent, so the user
                // sees the auth error toast and nothing is stored or sent.
                if (TextUtils.isEmpty(unionId)) {
                    getView().hideLoading();
                    getView().toast(R.string.toast_auth_error);
                } else {
                    // remember the WeChat profile for registration
                    RegistrationSharedPreferences regsp = RegistrationSharedPreferences.getInstance(activity);
                    regsp.putUnionId(unionId);

                    regsp.putRegNickname(info.get("nickname"));
                    regsp.putImageUrl(info.get("headimgurl"));
                    regsp.putUserCity(info.get("city"));
                    // The openid, set and language values go into one notes call, and any of them
                    // may be null if the map lacks that key.
                    regsp.putNotes(info.get("openid"), info.get("set"), info.get("language"));

                    // The unionid is sent as the account key along with the fixed provider tag
                    // "WECHAT".
                    RetrofitClient.with(activity)
                            .createService(ILoginRequest.class)
                            .loginByThirdParty(unionId, "WECHAT")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleLoginSubscriber(activity) {
                                @Override
                                public void onResponse(LoginResponseModel loginResponseModel) {
                                    // The condition reduces to "response is null or its status is
                                    // DISABLED". For example, a null response fails the first
                                    // clause but meets the second, so it also opens the
                                    // registration page.
                                    if ((loginResponseModel != null && loginResponseModel.getStatus() == LoginResponseModel.StatusEnum.DISABLED)
                                            || loginResponseModel == null) {
                                        // no usable account: open the WeChat registration page
                                        BabymapIntent.startWechatRegHtml(activity);
                                    } else {
                                        // 如果返回为失败，onError 会被调用，此处不处理失败逻辑。
                                        super.onResponse(loginResponseModel);
                                    }
                                }
                            });
                }
            }
        });
    }
}
