/*
 * Lets a user bind a phone number to the account. One button validates the number and asks
 * VerifyService for a code. The other validates number and code, sends both through
 * UserRequest.bindUserPhone, and on success stores the returned profile and closes with RESULT_OK.
 */
package com.selsatix.client.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.base.BaseTitleActivity;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.request.UserRequest;
import com.selsatix.client.service.InputService;
import com.selsatix.client.service.VerifyService;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.volley.OnResponseListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_bind_phone)
public class BindPhoneActivity extends BaseTitleActivity {
    @ViewById(R.id.ed_username)
    EditText ed_username;

    @ViewById(R.id.tv_input_error)
    TextView tv_input_error;

    @ViewById(R.id.ed_find_code)
    EditText ed_find_code;

    @ViewById(R.id.tv_input_code_error)
    TextView tv_input_code_error;

    @Bean
    InputService inputService;

    @Bean
    VerifyService verifyService;

    @AfterViews
    @Override
    public void afterViews() {

    }

    @Click(R.id.btn_send_verify_code)
    public void clickSendCode() {
        String username = ed_username.getText().toString();
        // No code is requested unless validatePhone accepts the number; the error label is passed
        // in alongside the text.
        if (inputService.validatePhone(tv_input_error, username)) {
            verifyService.sendVerifyCode(username, false);
        }
    }

    @Click(R.id.btn_bind_phone)
    public void clickBindPhone() {
        String username = ed_username.getText().toString();
        String code = ed_find_code.getText().toString();
        // The && short-circuits: when the phone check fails, validateCode is not called, so
        // tv_input_code_error is left untouched for that tap.
        if (inputService.validatePhone(tv_input_error, username) && inputService.validateCode(tv_input_code_error, code)) {
            UserRequest.bindUserPhone(this, username, code, new OnResponseListener<AccountProfileModel>() {
                @Override
                public void onResponseSuccess(AccountProfileModel response) {
                    // The response profile replaces the stored account info before the screen
                    // closes, so later reads of the account info get this response.
                    BabymapApplication.getInstance().getSp().putAccountInfo(response);
                    T.showToastCommon(BindPhoneActivity.this, "绑定手机成功");
                    // RESULT_OK tells the caller that binding succeeded; only onResponseSuccess is
                    // overridden, so nothing here closes the screen on failure.
                    BindPhoneActivity.this.setResult(RESULT_OK);
                    BindPhoneActivity.this.finish();
                }
            });
        }
    }
}
