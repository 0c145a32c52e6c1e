/*
 * Lets the user change their password: the button handler checks the three fields in order and
 * sends the change only when the old password is given, the new one passes validation and the
 * confirmation matches. On success the stored user info is removed, the login screen opens, and
 * both this page and the settings page are finished, so the user has to sign in again. Two toggles
 * switch masking on the new and confirm fields.
 */
package com.selsatix.client.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseTitleActivity;
import com.selsatix.client.request.UserRequest;
import com.selsatix.client.service.InputService;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 修改密码页面
 * 
 */
@EActivity(R.layout.activity_modify_password)
public class ModifyPasswordActivity extends BaseTitleActivity {
	@Bean
	InputService inputService;
	@Bean
	BabymapSharedPreferences sp;
	@ViewById(R.id.ed_old_password)
	EditText ed_old_password;
	@ViewById(R.id.ed_password)
	EditText ed_password;
	@ViewById(R.id.ed_confirm_password)
	EditText ed_confirm_password;
	@ViewById(R.id.tv_input_error)
	TextView tv_input_error;
	@ViewById(R.id.tv_input_pwd_error)
	TextView tv_input_pwd_error;
	@ViewById(R.id.tv_input_confirm_pwd_error)
	TextView tv_input_confirm_pwd_error;

	@AfterViews
	@Override
	public void afterViews() {
	}

	@Click(R.id.btn_modify_password)
	public void clickModifyPassword() {
		String oldPassword = ed_old_password.getText().toString();
		String newPassword = ed_password.getText().toString();
		String confirmPassword = ed_confirm_password.getText().toString();
		// The general error line is hidden first so that a message from an earlier attempt does
		// not stay up once the old password has been filled in.
		tv_input_error.setVisibility(View.GONE);
		if (TextUtils.isEmpty(oldPassword)) {
			tv_input_error.setVisibility(View.VISIBLE);
			tv_input_error.setText("请输入旧密码");
		} else if (inputService.validatePassword(tv_input_pwd_error,
				newPassword)) {
			tv_input_error.setVisibility(View.GONE);
			// The comparison is exact, so the request is sent only when both fields match
			// character for character; a mismatch just shows a toast.
			if (newPassword.equals(confirmPassword)) {
				UserRequest.modifyAccountPassword(this, oldPassword,
						newPassword, new OnResponseListener<Object>() {
							@Override
							public void onResponseSuccess(Object response) {
								// User info is removed before the login screen opens, so login
								// does not find the old user's data.
								sp.removeUserinfo();
								T.showToastCommon(ModifyPasswordActivity.this,
										"修改密码成功，请重新登录");
								IntentService.startActivity(
										ModifyPasswordActivity.this,
										LoginActivity_.class);
								ActivityCollector.finishActivity(
										ModifyPasswordActivity_.class,
										SettingActivity_.class);
							}
						});
			} else {
				T.showToastCommon(ModifyPasswordActivity.this, "两次输入的密码不一致");
			}
		}
	}

	@CheckedChange(R.id.togglebutton_modify_password_mask)
	public void checkedMaskPassword(CompoundButton buttonView, boolean isChecked) {
		// isChecked is passed on unchanged; setPasswordInputType decides which masking it means.
		// The old-password field has no toggle.
		inputService.setPasswordInputType(ed_password, isChecked);
	}

	@CheckedChange(R.id.togglebutton_modify_confirm_password_mask)
	public void checkedMaskConfirmPassword(CompoundButton buttonView,
			boolean isChecked) {
		inputService.setPasswordInputType(ed_confirm_password, isChecked);
	}

}
