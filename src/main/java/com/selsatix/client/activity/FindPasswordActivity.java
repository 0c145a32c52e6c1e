/*
 * First step of password recovery: validates the entered phone number and, if it passes, opens the
 * set-password screen with that number. No request is made on this screen.
 */
package com.selsatix.client.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseActivity;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.InputService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_find_password)
public class FindPasswordActivity extends BaseActivity {
    @ViewById(R.id.ed_username)
    EditText ed_username;

    @ViewById(R.id.tv_input_error)
    TextView tv_input_error;

    @Bean
    InputService inputService;

    @AfterViews
    @Override
    public void afterViews() {
        activityService.setActivityTitle("找回密码");
    }

    @Click(R.id.btn_find_password_next)
    public void clickNext() {
        String username = ed_username.getText().toString();
        // validatePhone is given the error label with the text; a rejected number keeps the user
        // on this screen.
        if (inputService.validatePhone(tv_input_error, username)) {
            BabymapIntentService.startSetPasswordActivity(this, username);
        }
    }
}
