/*
 * Lets a newly signed-in user fill in the baby's nickname, birth date and their relation to the
 * baby, or skip the step. The date picker callback stores the chosen birth date in the birthday
 * field, and clickSubmit reads that field along with the name box and the checked radio button.
 * Nothing is sent unless both the name and the age text pass validation. After the server accepts
 * the submit, the listener writes the same values into the cached account so the rest of the app
 * sees them without fetching again.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseActivity;
import com.selsatix.client.dialog.BaseDialog;
import com.selsatix.client.dialog.DatePickerDialog;
import com.selsatix.client.model.fixed.GuardianType;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.request.UserRequest;
import com.selsatix.client.response.OnBaseResponseListener;
import com.selsatix.client.service.InputService;
import com.selsatix.client.umeng.UmengAnalytics;
import com.selsatix.client.utils.android.DateUtil;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_supple_info)
public class SuppleInfoActivity extends BaseActivity {

	@ViewById(R.id.ed_baby_name)
	EditText ed_baby_name;

	@ViewById(R.id.rg_baby_parent)
	RadioGroup rg_baby_parent;

	@ViewById(R.id.tv_baby_age)
	TextView tv_baby_age;

	@ViewById(R.id.tv_input_error)
	TextView tv_input_error;

	@ViewById(R.id.tv_input_age_error)
	TextView tv_input_age_error;

	@Bean
	InputService inputService;

	@Bean
	BabymapSharedPreferences sp;

	private DatePickerDialog datePickerDialog;

	/**
	 * Birth date in the form the picker returns, set only by the date picker callback; it stays 0
	 * until a date is chosen.
	 */
	private long birthday;

	@Override
	@AfterViews
	public void afterViews() {
		activityService.setActivityTitle("完善资料");
		activityService.setButtonRightText("跳过");
	}

	/**
	 * Stores a per-user skip flag, then closes the login, register and this screen together. The
	 * try block lets the screens close even if reading the account or logging the event throws.
	 */
	@Click(R.id.btn_title_right)
	public void clickSkip() {
		try {
			AccountProfileModel account = sp.getAccountInfo();
			sp.putSkipSuppleInfo(account.getUserId(), true);

			UmengAnalytics.onEventSkipBabyInfo(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ActivityCollector.finishActivity(LoginActivity_.class, RegisterActivity_.class, SuppleInfoActivity_.class);
	}

	@Click(R.id.tv_submit_profile)
	public void clickSubmit() {
		final String babyName = ed_baby_name.getText().toString();
		String age = tv_baby_age.getText().toString();
		final String imageUrl = null;
		RadioButton radioButton = (RadioButton) rg_baby_parent.findViewById(rg_baby_parent.getCheckedRadioButtonId());
		// The label on the checked button is turned into a GuardianType, and its constant name is
		// what gets sent and stored, not the shown label.
		final String relationToBaby = GuardianType.fromValue(radioButton.getText().toString()).name();

		// The checks short-circuit, so the age is only checked, and its error shown, once the name
		// passes.
		if (!inputService.validateBabyNickname(tv_input_error, babyName) || !inputService.validateBabyAge(tv_input_age_error, age)) {
			return;
		}
		// onBeforeFinish mirrors the submitted values into the stored account, so the local
		// profile matches what the server was sent.
		OnBaseResponseListener listener = new OnBaseResponseListener() {

			@Override
			public void onBeforeFinish(Context context) {
				AccountProfileModel account = sp.getAccountInfo();
				account.setBabyName(babyName);
				account.setBabyDob(birthday);
				account.setImageUrl(imageUrl);
				account.setRelationToBaby(relationToBaby);
				sp.putAccountInfo(account);
				T.showToastCommon(SuppleInfoActivity.this, "提交资料成功");
			}

			@Override
			public void onAfterFinish() {
				// Only the login screen is closed here.
				ActivityCollector.finishActivity(LoginActivity_.class);
			}
		};
		UserRequest.submitBabyInfo(this, babyName, birthday, imageUrl, relationToBaby, listener);
	}

	@Click(R.id.tv_baby_age)
	public void clickDateTime() {
		// The dialog is built once and reused, so its result callback is registered only once.
		if (datePickerDialog == null) {
			datePickerDialog = new DatePickerDialog(this);
			datePickerDialog.setOnDialogResultCallBack(new BaseDialog.OnDialogResultCallBack<Long>() {

				@Override
				public void onDialogResult(Long result) {
					datePickerDialog.dismiss();
					birthday = result;
					tv_baby_age.setText(DateUtil.getBabyAgeText(result));
				}
			});
		}

		// A second tap while the picker is open closes it instead of showing it again.
		if (datePickerDialog.isShowing()) {
			datePickerDialog.dismiss();
		} else {
			datePickerDialog.show();
		}
	}
}
