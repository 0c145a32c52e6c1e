/*
 * Shows the stored profile and lets the user edit the avatar, nickname, baby name, gender, birth
 * date and guardian relation. Each edit goes into a pending field, sets isModify and shows the
 * save button. Saving sends all pending fields in one updateAccountProfile call. On success the
 * returned profile replaces the cached account, the pending fields are cleared and the views are
 * redrawn. A chosen avatar is compressed on a background thread, uploaded from the UI thread, and
 * its URL is saved right away together with any other pending edits.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseActivity;
import com.selsatix.client.dialog.BaseDialog;
import com.selsatix.client.dialog.ConfirmDialog;
import com.selsatix.client.dialog.DatePickerDialog;
import com.selsatix.client.dialog.GeneralOptionDialog;
import com.selsatix.client.dialog.LoadingDialog;
import com.selsatix.client.model.fixed.GenderType;
import com.selsatix.client.model.fixed.GuardianType;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.request.MultipartRequest;
import com.selsatix.client.request.UserRequest;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.utils.android.DateUtil;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapFile;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.android.BitmapUtil;
import com.selsatix.client.view.CircleImageView;
import com.selsatix.client.volley.OnResponseListener;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_user_info)
public class UserInfoActivity extends BaseActivity {

	@ViewById(R.id.tv_user_guardian)
	TextView tv_user_guardian;

	@ViewById(R.id.tv_baby_gender)
	TextView tv_baby_gender;

	@ViewById(R.id.tv_user_nickname)
	TextView tv_user_nickname;

	@ViewById(R.id.tv_baby_name)
	TextView tv_baby_name;

	@ViewById(R.id.tv_baby_age)
	TextView tv_baby_age;

	@ViewById(R.id.iv_user_image)
	CircleImageView iv_user_image;

	@ViewById(R.id.layout_user_nickname)
	LinearLayout layout_user_nickname;

	@ViewById(R.id.layout_user_guardian)
	LinearLayout layout_user_guardian;

	@Bean
	BabymapSharedPreferences sp;
	private DatePickerDialog datePickerDialog;

	/**
	 * These codes tell onActivityResult which screen sent the result: the nickname editor, the
	 * baby-name editor or the image selector.
	 */
	private final int REQUEST_CODE_NICKNAME = 1;
	private final int REQUEST_CODE_BABYNAME = 2;
	private final int REQUEST_CODE_IMAGE_SELECTOR = 3;

	/**
	 * Pending edits hold only what changed since the last successful save. After a save they go
	 * back to null, or 0 for babyDob.
	 */
	private String imageFilePath;
	private String imageUrl;
	private String babyName;
	private String babyGender;
	private String relationToBaby;
	private long babyDob;

	private AccountProfileModel account;
	private String userImageUrl;
	private String userName;

	/**
	 * True while there are unsaved edits. It picks the title-bar button state and decides whether
	 * leaving asks for confirmation.
	 */
	private boolean isModify;

	@Override
	@AfterViews
	public void afterViews() {
		activityService.setActivityTitle("个人资料");
		iv_user_image.setBorderColor(getResources().getColor(R.color.border_gray));
		setViewData();
	}

	/**
	 * A view is filled only when its stored value is non-empty, non-zero or non-null, so blank
	 * values keep the layout's default text.
	 */
	private void setViewData() {
		account = sp.getAccountInfo();
		if (!TextUtils.isEmpty(account.getImageUrl())) {
			BabymapImageLoader.loadImage(account.getImageUrl(), iv_user_image);
		}
		if (!TextUtils.isEmpty(account.getBabyName())) {
			tv_baby_name.setText(account.getBabyName());
		}
		if (!TextUtils.isEmpty(account.getRelationToBaby())) {
			// The relation is stored as a GuardianType constant name and shown through its
			// value(). A stored name with no matching constant makes valueOf throw.
			tv_user_guardian.setText(GuardianType.valueOf(account.getRelationToBaby()).value());
		}
		if (account.getBabyDob() != 0) {
			tv_baby_age.setText(DateUtil.getBabyAgeText(account.getBabyDob()));
		}
		if (!TextUtils.isEmpty(account.getName())) {
			tv_user_nickname.setText(account.getName());
		}

		if (account.getBabyGender() != null) {
			tv_baby_gender.setText(GenderType.valueOf(account.getBabyGender().name()).value());
		}
	}

	@Click(R.id.layout_user_image)
	public void clickUserImage() {
		IntentService.startActivityForResult(this, BabymapMultiImageSelectorActivity_.class, REQUEST_CODE_IMAGE_SELECTOR);
	}

	@Click(R.id.layout_baby_age)
	public void clickBabyAge() {
		if (datePickerDialog == null) {
			datePickerDialog = new DatePickerDialog(this);
			datePickerDialog.setOnDialogResultCallBack(new BaseDialog.OnDialogResultCallBack<Long>() {

				@Override
				public void onDialogResult(Long result) {
					datePickerDialog.dismiss();
					// Compares against the saved date, not the pending one, so picking the saved
					// date again marks nothing as changed.
					if (account.getBabyDob() != result) {
						babyDob = result;
						tv_baby_age.setText(DateUtil.getBabyAgeText(babyDob));
						isModify = true;
						refreshSaveButton();
					}
				}
			});
		}

		if (datePickerDialog.isShowing()) {
			datePickerDialog.dismiss();
		} else {
			datePickerDialog.show();
		}
	}

	@Click(R.id.layout_baby_name)
	public void clickBabyName() {
		BabymapIntentService.startEditActivity(this, REQUEST_CODE_BABYNAME, "宝贝小名", "请填写宝贝小名", 0, 15);
	}

	@Click(R.id.layout_user_nickname)
	public void clickUserNickName() {
		BabymapIntentService.startEditActivity(this, REQUEST_CODE_NICKNAME, "昵称", "请填写昵称", 0, 15);
	}

	@Click(R.id.layout_baby_gender)
	public void clickBabyGender() {
		// The option labels follow the enum's declared order, and the tapped label is mapped back
		// to its constant through fromValue.
		GenderType[] genderTypes = GenderType.values();
		final String[] gender = new String[genderTypes.length];
		for (int i = 0; i < gender.length; i++) {
			gender[i] = genderTypes[i].value();
		}
		GeneralOptionDialog.getInstance().show(this, gender, new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GenderType genderType = GenderType.fromValue(gender[position]);
				babyGender = genderType.name();

				isModify = true;
				refreshSaveButton();

				tv_baby_gender.setText(genderType.value());
				GeneralOptionDialog.getInstance().cancel();
			}
		});
	}

	@Click(R.id.layout_user_guardian)
	public void clickUserGuardian() {
		GuardianType[] guardianTypes = GuardianType.values();
		final String[] guardianString = new String[guardianTypes.length];
		for (int i = 0; i < guardianString.length; i++) {
			guardianString[i] = guardianTypes[i].value();
		}

		GeneralOptionDialog.getInstance().show(this, guardianString, new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GuardianType guardianType = GuardianType.fromValue(guardianString[position]);
				relationToBaby = guardianType.name();

				tv_user_guardian.setText(guardianType.value());
				
				isModify=true;
				refreshSaveButton();
				
				GeneralOptionDialog.getInstance().cancel();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result, or one with no data, changes nothing.
		if (resultCode == RESULT_OK && data != null) {
			if (requestCode == REQUEST_CODE_IMAGE_SELECTOR) {
				String path = data.getStringExtra("default_result");
				if (!TextUtils.isEmpty(path)) {
					LoadingDialog.getInstance().showLoadingText(this, "正在上传");
					uploadImage(path);
				}
			} else {
				// Blank edited text is ignored, so a name cannot be cleared from this screen.
				String content = data.getStringExtra("edit_content");
				if (TextUtils.isEmpty(content)) {
					return;
				}
				// The save button is not refreshed here. onResume runs after onActivityResult when
				// this screen comes back, and it calls refreshSaveButton.
				isModify=true;
				switch (requestCode) {
				case REQUEST_CODE_NICKNAME:
					tv_user_nickname.setText(content);
					userName = content;
					break;

				case REQUEST_CODE_BABYNAME:
					tv_baby_name.setText(content);
					babyName = content;
					break;
				}
			}
		}
	}

	/**
	 * Runs on a background thread so compressing the image does not block the UI.
	 * requestUploadImage is then run on the UI thread.
	 */
	@Background
	public void uploadImage(String path) {
		File compressFile = getCompressFile(path);
		requestUploadImage(compressFile);
	}

	@UiThread
	public void requestUploadImage(final File file) {
		// The file is null when getCompressFile could not save the compressed bitmap.
		if (file != null && file.exists()) {
			MultipartRequest.uploadImage(this, file, new OnResponseListener<String>() {

				@Override
				public void onResponseSuccess(String response) {
					// A successful upload saves the profile at once, so the new avatar URL is sent
					// along with any other pending edits.
					isModify=true;
					userImageUrl = response;
					imageFilePath = file.getAbsolutePath();
					requestUpdateAccountProfile();

				}
			});
		} else {
			LoadingDialog.getInstance().cancel();
			T.showToastCommon(this, "选择图片失败");
		}
	}

	/**
	 * Names the JPEG by the current time in milliseconds under the upload folder, and returns null
	 * if saving fails.
	 */
	private File getCompressFile(String path) {
		Bitmap bitmap = BitmapUtil.compressBitmap(path);
		String savePth = BabymapFile.UPLOAD_IMAGE_PATH + "/" + System.currentTimeMillis() + ".jpg";
		boolean saveBitmap = BitmapUtil.saveBitmap(bitmap, savePth);
		return saveBitmap ? new File(savePth) : null;
	}

	@Click(R.id.btn_title_right)
	public void clickSubmitProfile() {
		requestUpdateAccountProfile();
	}

	private void requestUpdateAccountProfile() {
		// Sends every pending field in one call, whether or not it was changed.
		UserRequest.updateAccountProfile(this, userName, userImageUrl, babyName, babyGender, babyDob, imageUrl, relationToBaby,
				new OnResponseListener<AccountProfileModel>() {

					@Override
					public void onResponseSuccess(AccountProfileModel response) {
						// The server's response becomes the new cached account. The pending fields
						// are cleared so the next save sends only later edits, and setViewData
						// redraws the screen from the new account.
						isModify = false;
						refreshSaveButton();
						sp.putAccountInfo(response);

						userName = null;
						userImageUrl = null;
						babyName = null;
						babyGender = null;
						imageUrl = null;
						imageFilePath = null;
						babyDob = 0;
						relationToBaby = null;
						T.showToastCommon(UserInfoActivity.this, "修改成功");
						if (!TextUtils.isEmpty(imageFilePath)) {
							BabymapImageLoader.loadImage(imageFilePath, iv_user_image);
						}
						UserInfoActivity.this.setViewData();
					}
				});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Brings the title button in line with isModify each time the screen comes to the front,
		// including after returning from an editor.
		refreshSaveButton();
	}

	@Click(R.id.btn_title_left)
	public void clickBack() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// With unsaved edits, leaving only happens after the user confirms. The confirm handler
		// calls the super method directly, so this check does not run again.
		if (isModify) {
			ConfirmDialog.getInstance().show(this, "您修改的资料还没有提交，确定要离开吗？", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ConfirmDialog.getInstance().cancel();
					UserInfoActivity.super.onBackPressed();
				}
			});

		} else {
			ConfirmDialog.getInstance().cancel();
			super.onBackPressed();
		}
	}
	/**
	 * With unsaved edits the right title button reads as save; otherwise it is hidden.
	 */
	private void refreshSaveButton() {
		if(isModify) {
			activityService.setButtonRightText("保存");
		} else {
			activityService.setButtonRightVisibility(View.INVISIBLE);
		}
	}
}
