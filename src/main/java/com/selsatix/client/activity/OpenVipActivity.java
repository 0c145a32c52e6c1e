/*
 * Lets a user become a VIP by sharing a promotional link. If the saved account has no phone
 * number, the bind form is shown: the user enters a phone number and code, accepts the agreement
 * and binds the phone, and then the saved account is replaced and the share panel appears. The
 * main button fetches the share metadata once, keeps it, and opens a share dialog limited to the
 * methods the server allows. Picking a method sends the VIP opening request with the destination
 * screen taken from the intent, then shares the matching link through the social SDK.
 */
package com.selsatix.client.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.base.BaseTitleActivity;
import com.selsatix.client.dialog.ShareDialog;
import com.selsatix.client.model.fixed.ShareType;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.model.library.VipSharingMetaModel;
import com.selsatix.client.request.ShareRequest;
import com.selsatix.client.request.UserRequest;
import com.selsatix.client.request.VipRequest;
import com.selsatix.client.service.InputService;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.service.VerifyService;
import com.selsatix.client.umeng.UmengSocial;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 成为VIP页面
 * 
 */
@EActivity(R.layout.activity_open_vip)
public class OpenVipActivity extends BaseTitleActivity implements
		ShareDialog.OnShareItemClickListener {
	@Bean
	InputService inputService;
	@ViewById(R.id.layout_vip_edit)
	View layout_vip_edit;
	@ViewById(R.id.layout_vip_share)
	View layout_vip_share;
	@ViewById(R.id.btn_open_vip)
	Button btn_open_vip;
	@ViewById(R.id.ed_username)
	EditText ed_username;
	@ViewById(R.id.ed_find_code)
	EditText ed_find_code;
	@ViewById(R.id.cb_user_agreement)
	CheckBox cb_user_agreement;
	@ViewById(R.id.tv_input_code_error)
	TextView tv_input_code_error;
	@ViewById(R.id.tv_input_error)
	TextView tv_input_error;
	@Bean
	VerifyService verifyService;
	/**
	 * Screen class from the "login_destination" extra, or null when that extra is absent; it is
	 * passed unchanged to the VIP opening request.
	 */
	private Class destinationClass;
	@Bean
	BabymapSharedPreferences sp;
	private ShareDialog shareDialog;
	/**
	 * Null until the first metadata reply; after that, requestVipShareInfo reuses it and does not
	 * ask again.
	 */
	private VipSharingMetaModel vipShareInfo;
	private UmengSocial umengSocial;
	private boolean isOpenSuccess;

	@AfterViews
	@Override
	public void afterViews() {
		umengSocial = UmengSocial.newInstance(this);
		destinationClass = (Class) getIntent().getSerializableExtra(
				"login_destination");
		setPhoneNumber();
	}

	private void setPhoneNumber() {
		// An empty or missing number shows the bind form; otherwise the share panel is shown and
		// the number is put into the phone field.
		String phoneNumber = sp.getAccountInfo().getPhoneNumber();
		if (TextUtils.isEmpty(phoneNumber)) {
			layout_vip_edit.setVisibility(View.VISIBLE);
			layout_vip_share.setVisibility(View.GONE);
		} else {
			layout_vip_edit.setVisibility(View.GONE);
			layout_vip_share.setVisibility(View.VISIBLE);
			ed_username.setText(phoneNumber);
		}
	}

	@Click(R.id.btn_open_vip)
	public void clickVipShare() {
		// The visible panel chooses the path: with the share panel up, sharing starts at once;
		// from the form, the phone and code must pass validation and the agreement box must be
		// checked first.
		if (layout_vip_share.getVisibility() == View.VISIBLE) {
			requestVipShareInfo();
		} else {
			String phone = ed_username.getText().toString();
			String code = ed_find_code.getText().toString();
			if (inputService.validatePhone(null, phone)
					&& inputService.validateCode(null, code)) {
				if (cb_user_agreement.isChecked()) {
					requestVipShareInfo();
				} else {
					T.showToastCommon(
							this,
							"请先同意"
									+ getString(R.string.agreement_vip_name));
				}
			}
		}
	}

	private void requestVipShareInfo() {
		// Only the first tap waits for the network; once the reply is stored, later taps open the
		// dialog straight away.
		if (vipShareInfo == null) {
			ShareRequest
					.getVipShareInfo(this, new OnResponseListener<VipSharingMetaModel>() {
						@Override
						public void onResponseSuccess(
								VipSharingMetaModel response) {
							vipShareInfo = response;
							showShareDialog();
						}
					});
		} else {
			showShareDialog();
		}
	}

	private void showShareDialog() {
		// Only the sharing methods allowed by the server appear in the dialog. They are ShareType
		// names, which are also SHARE_MEDIA names.
		List<String> methods = vipShareInfo.getAllowedSharingMethods();
		SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[methods.size()];
		for (int i = 0; i < shareMedias.length; i++) {
			// valueOf needs each server name to match a constant exactly, including case; for any
			// other name it throws IllegalArgumentException.
			shareMedias[i] = SHARE_MEDIA.valueOf(methods.get(i));
		}
		shareDialog = ShareDialog.getInstance(this).shareMedias(shareMedias)
				.shareItemClickListener(this);
		shareDialog.show();
	}

	@Click(R.id.cb_user_agreement)
	public void clickUserAgreement() {
		IntentService.startBrowserActivity(this,
				"http://app.example/m/agreements/user_protocol");
	}

	@Click(R.id.btn_send_code)
	public void clickSendCode() {
		String phone = ed_username.getText().toString();
		// A code is sent only for a phone number that passes validation.
		if (inputService.validatePhone(null, phone)) {
			verifyService.sendVerifyCode(phone, false);
		}
	}

	@Click(R.id.btn_next)
	public void clickNext() {
		String phone = ed_username.getText().toString();
		String code = ed_find_code.getText().toString();
		if (inputService.validatePhone(null, phone)
				&& inputService.validateCode(null, code)) {
			if (cb_user_agreement.isChecked()) {
				UserRequest.bindUserPhone(this, phone, code,
						new OnResponseListener<AccountProfileModel>() {
							@Override
							public void onResponseSuccess(
									AccountProfileModel response) {
								// The reply replaces the saved account, so setPhoneNumber now
								// finds the number and switches to the share panel.
								BabymapApplication.getInstance().getSp()
										.putAccountInfo(response);
								setPhoneNumber();
							}
						});
			} else {
				T.showToastCommon(this,
						"请先同意" + getString(R.string.agreement_vip_name));
			}
		}
	}

	@Override
	public void onShareItemClick(SHARE_MEDIA shareMedia) {
		// The chosen media's name is turned back into a ShareType; both WEIXIN types use the
		// WEIXIN-specific page URL, and every other method uses the general one.
		ShareType shareType = ShareType.valueOf(shareMedia.name());
		String shareUrl;
		if (shareType == ShareType.WEIXIN || shareType == ShareType.WEIXIN_CIRCLE) {
			shareUrl = vipShareInfo.getWeixinH5Url();
		} else {
			shareUrl = vipShareInfo.getH5Url();
		}
		// The VIP request is sent as soon as a method is picked, before sharing starts, and the
		// share's success callback does nothing more.
		VipRequest.openUserVip(this, destinationClass);

		umengSocial.share(
				SHARE_MEDIA.valueOf(shareType.name()),
				vipShareInfo.getTitle(),
				vipShareInfo.getDescription(),
				shareUrl,
				vipShareInfo.getImageUrl(),
				new UmengSocial.OnShareListener() {
					@Override
					public void onShareSuccess(SHARE_MEDIA platform,
							SocializeEntity entity) {
					}
				});
	}
}
