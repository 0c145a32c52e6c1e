/*
 * Logs a user in either with phone and password or through a third-party platform via UmengSocial.
 * Both paths pass the destination class taken from the intent to UserRequest. afterViews sets up
 * the title bar, the preferences, the destination and the social client that the click handlers
 * rely on, so it has to run before them.
 */
package com.selsatix.client.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.base.BaseActivity;
import com.selsatix.client.model.fixed.UserType;
import com.selsatix.client.request.UserRequest;
import com.selsatix.client.service.InputService;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.umeng.UmengSocial;
import com.selsatix.client.utils.android.IntentUtil;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
	@ViewById(R.id.ed_username)
	EditText ed_username;
	@ViewById(R.id.ed_password)
	EditText ed_password;
	@ViewById(R.id.btn_mask_pwd)
	CheckBox btn_mask_pwd;
	@ViewById(R.id.tv_input_error)
	TextView tv_input_error;
	@ViewById(R.id.btn_login)
	Button btn_login;

	@ViewById(R.id.tv_find_pwd)
	TextView tv_find_pwd;
	@ViewById(R.id.tv_user_agreement)
	TextView tv_user_agreement;
	@ViewById(R.id.tv_login_third)
	TextView tv_login_third;
	@ViewById(R.id.btn_login_wechat)
	ImageButton btn_login_wechat;
	@ViewById(R.id.btn_login_qq)
	ImageButton btn_login_qq;
	@ViewById(R.id.btn_login_sina)
	ImageButton btn_login_sina;

	private BabymapSharedPreferences sp;
	@Bean
	InputService inputService;
	private UmengSocial umengSocial;
	private Class destinationClass;

	@AfterViews
	@Override
	public void afterViews() {
		sp = BabymapApplication.getInstance().getSp();
		activityService.setActivityTitle("登录");
		activityService.setButtonRightText("注册");
		// If the extra is absent, destinationClass is null, and null is then passed on to both
		// login calls.
		destinationClass = (Class) getIntent().getSerializableExtra(
				"login_destination");
		umengSocial = UmengSocial.newInstance(this);
	}

	@Click(R.id.tv_find_pwd)
	public void clickFindPassword() {
		IntentUtil.startActivity(this, FindPasswordActivity_.class);
	}

	/**
	 * The title's right button was labelled for registration in afterViews, and clicking it opens
	 * the register screen.
	 */
	@Click(R.id.btn_title_right)
	public void clickGoReg() {
		IntentUtil.startActivity(this, RegisterActivity_.class);
	}

	@Click(R.id.tv_user_agreement)
	public void clickUserAgreement() {
		IntentService.startBrowserActivity(this,
				"http://app.example/m/agreements/user_protocol");
	}

	@Click(R.id.btn_login)
	public void clickLogin() {
		final String username = ed_username.getText().toString();
		final String password = ed_password.getText().toString();
		// The password is only checked once the phone passes. Either failure is reported in
		// tv_input_error, and no request is sent.
		if (inputService.validatePhone(tv_input_error, username)
				&& inputService.validatePassword(tv_input_error, password))
			UserRequest.login(this, username, password, destinationClass);
	}

	@CheckedChange(R.id.btn_mask_pwd)
	public void checkedMaskPassword(CompoundButton buttonView, boolean isChecked) {
		// The checkbox state decides, through inputService, whether the password is shown or
		// masked.
		inputService.setPasswordInputType(ed_password, isChecked);
	}

	@Click(R.id.btn_login_wechat)
	public void clickLoginWechat() {
		loginThird(SHARE_MEDIA.WEIXIN);
	}

	@Click(R.id.btn_login_qq)
	public void clickLoginQq() {
		loginThird(SHARE_MEDIA.QQ);
	}

	@Click(R.id.btn_login_sina)
	public void clickLoginSina() {
		loginThird(SHARE_MEDIA.SINA);
	}

	/**
	 * The three platform buttons share this method. The chosen platform is mapped to a UserType by
	 * its enum name, such as QQ.
	 */
	private void loginThird(final SHARE_MEDIA share_media) {
		umengSocial.login(share_media, new UmengSocial.OnLoginListener() {

			@Override
			public void OnLoginSuccess(SHARE_MEDIA platform, UmengSocial.UmengUser user) {
				// Nickname, gender and province are joined with semicolons into one extra string.
				// If building it throws, an empty string is sent instead and the login still
				// proceeds.
				String extraString = "";
				try {
					extraString = user.getNickName() + ";" + user.getGender()
							+ ";" + user.getProvince();
				} catch (Exception e) {
					e.printStackTrace();
				}

				UserRequest.loginByThird(LoginActivity.this,
						UserType.fromValue(share_media.name()), user.getUid(),
						user.getImageUrl(), extraString, destinationClass);
			}
		});
	}
}
