/*
 * Resets the password for the phone number passed in the "phone" extra. A verify code is requested
 * as soon as the views are ready, and submit checks the code and then the new password before
 * sending both with the phone to UserRequest.
 */
package com.selsatix.client.activity;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseActivity;
import com.selsatix.client.request.UserRequest;
import com.selsatix.client.service.InputService;
import com.selsatix.client.service.VerifyService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_set_password)
public class SetPasswordActivity extends BaseActivity {

    @Bean
    InputService inputService;
    @Bean
    VerifyService verifyService;

    @ViewById(R.id.tv_find_phone)
    TextView tv_find_phone;
    @ViewById(R.id.btn_find_send_code)
    TextView btn_find_send_code;

    @ViewById(R.id.ed_find_code)
    EditText ed_find_code;
    @ViewById(R.id.ed_password)
    EditText ed_password;
    @ViewById(R.id.tv_input_error)
    TextView tv_input_error;
    @ViewById(R.id.tv_input_pwd_error)
    TextView tv_input_pwd_error;

    private String phone;

    @AfterViews
    @Override
    public void afterViews() {
        phone = getIntent().getStringExtra("phone");
        // Sent before any user action, so opening the screen alone triggers the code request.
        verifyService.sendVerifyCode(phone, true);

        tv_find_phone.setText("您的手机 " + phone + " 将会受到一条含有数字验证码的短信");
        activityService.setActivityTitle("设置新密码");
    }

    @Click(R.id.btn_find_submit)
    public void clickSubmit() {

        final String code = ed_find_code.getText().toString();
        final String password = ed_password.getText().toString();

        // Code errors go to tv_input_error on this screen; a failed code check means the password
        // is not checked.
        if (inputService.validateCode(tv_input_error, code) &&
                inputService.validatePassword(tv_input_pwd_error, password)) {
            UserRequest.resetPassword(this, phone, password, code);
        }
    }

    @CheckedChange(R.id.btn_mask_pwd)
    public void checkedMaskPassword(CompoundButton buttonView, boolean isChecked) {
        inputService.setPasswordInputType(ed_password, isChecked);
    }

}
