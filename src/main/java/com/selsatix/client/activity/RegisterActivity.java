/*
 * Registers a phone account from a phone number, an SMS code and a password, and can request that
 * code. Input checks come from InputService, which is given the error view for each field, and the
 * registration itself is handed to UserRequest with UserType.MOBILE.
 */
package com.selsatix.client.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseActivity;
import com.selsatix.client.model.fixed.UserType;
import com.selsatix.client.request.UserRequest;
import com.selsatix.client.service.InputService;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.service.VerifyService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {

    @Bean
    InputService inputService;
    @Bean
    VerifyService verifyService;

    @ViewById(R.id.ed_username)
    EditText ed_username;
    @ViewById(R.id.ed_password)
    EditText ed_password;
    @ViewById(R.id.btn_mask_pwd)
    CheckBox btn_mask_pwd;
    @ViewById(R.id.tv_find_pwd)
    TextView tv_find_pwd;
    @ViewById(R.id.ed_find_code)
    EditText ed_find_code;
    @ViewById(R.id.tv_input_error)
    TextView tv_input_error;
    @ViewById(R.id.tv_input_code_error)
    TextView tv_input_code_error;
    @ViewById(R.id.tv_input_pwd_error)
    TextView tv_input_pwd_error;

    @AfterViews
    @Override
    public void afterViews() {
        activityService.setActivityTitle("注册");
    }

    @Click(R.id.btn_user_agreement)
    public void clickUserAgreement() {
        IntentService.startBrowserActivity(this, "http://docs.example/m/agreements/user_protocol");
    }

    @Click(R.id.btn_register)
    public void clickRegister() {

        final String username = ed_username.getText().toString();
        final String password = ed_password.getText().toString();
        final String code = ed_find_code.getText().toString();

        // The && chain short-circuits: phone first, then code, then password, and a failing check
        // means the later validators are not called at all, so only the first bad field is
        // examined.
        if (inputService.validatePhone(tv_input_error, username)
                && inputService.validateCode(tv_input_code_error, code)
                && inputService.validatePassword(tv_input_pwd_error, password)) {

            // 请求注册信息
            UserRequest.registerAccount(this, UserType.MOBILE, username, password, code);
        }
    }

    @Click(R.id.btn_find_send_code)
    public void clickSendVerifyCode() {
        // A code is requested only for a phone that passes the same check used at registration.
        if (inputService.validatePhone(tv_input_error, ed_username.getText().toString())) {
            verifyService.sendVerifyCode(ed_username.getText().toString(), false);
        }
    }

    /**
     * The checkbox state is passed straight to InputService to switch the password field's input
     * type.
     */
    @CheckedChange(R.id.btn_mask_pwd)
    public void checkedMaskPassword(CompoundButton buttonView, boolean isChecked) {
        inputService.setPasswordInputType(ed_password, isChecked);
    }


}
