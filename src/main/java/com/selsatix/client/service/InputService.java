/*
 * Validates form input and controls the soft keyboard for one context. Each TextView-based
 * validate method checks a string against fixed rules. On failure it shows the message in the
 * given error TextView, or as a toast when that view is null, and returns false; on success it
 * hides the view and returns true. validateAmount reports only through toasts. Hiding the keyboard
 * needs the context to be an Activity.
 */
package com.selsatix.client.service;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.UiThread;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.utils.android.T;

import java.util.regex.Pattern;

public class InputService {
	/**
	 * Used to resolve message strings, show toasts and reach the input method service;
	 * hideSoftInputFromWindow casts it to Activity.
	 */
	Context context;
	/**
	 * A phone number must be exactly this long, not merely at most this long.
	 */
	private final int MAX_LENGTH_PHONE = 11;
	private final int MAX_LENGTH_PASSWORD = 15;
	private final int MIN_LENGTH_PASSWORD = 6;
	/**
	 * These two bounds are also used for the user nickname in validateNickname.
	 */
	private final int MIN_LENGTH_BABY_NICK = 2;
	private final int MAX_LENGTH_BABY_NICK = 20;

	public InputService(Context context) {
		this.context = context;
	}

	public boolean validatePhone(TextView tv, String phone) {
		if (TextUtils.isEmpty(phone)) {
			this.setInputError(tv, context.getString(R.string.toast_username_isempty));
		} else if (phone.length() != MAX_LENGTH_PHONE || !phone.startsWith("1")) {
			this.setInputError(tv, context.getString(R.string.toast_username_correct));
		} else {
			this.setTextInputGone(tv);
			return true;
		}
		return false;
	}

	public boolean validatePassword(TextView tv, String password) {
		if (TextUtils.isEmpty(password)) {
			this.setInputError(tv, context.getString(R.string.toast_pwd_isempty));
		} else if (password.length() < MIN_LENGTH_PASSWORD) {
			this.setInputError(tv, context.getString(R.string.toast_pwd_min_length));
		} else if (password.length() > MAX_LENGTH_PASSWORD) {
			this.setInputError(tv, context.getString(R.string.toast_pwd_max_length));
		} else {
			this.setTextInputGone(tv);
			return true;
		}
		return false;
	}

	public boolean validateBabyNickname(TextView tv, String nickname) {
		if (TextUtils.isEmpty(nickname)) {
			this.setInputError(tv, context.getString(R.string.toast_baby_nick_isempty));
		} else if (nickname.length() < MIN_LENGTH_BABY_NICK) {
			this.setInputError(tv, context.getString(R.string.toast_baby_nick_min));
		} else if (nickname.length() > MAX_LENGTH_BABY_NICK) {
			this.setInputError(tv, context.getString(R.string.toast_baby_nick_max));
		} else {
			this.setTextInputGone(tv);
			return true;
		}
		return false;
	}

	public boolean validateNickname(TextView tv, String nickname) {
		if (TextUtils.isEmpty(nickname)) {
			this.setInputError(tv, context.getString(R.string.toast_nick_isempty));
		} else if (nickname.length() < MIN_LENGTH_BABY_NICK) {
			this.setInputError(tv, context.getString(R.string.toast_nick_min));
		} else if (nickname.length() > MAX_LENGTH_BABY_NICK) {
			this.setInputError(tv, context.getString(R.string.toast_nick_max));
		} else {
			this.setTextInputGone(tv);
			return true;
		}
		return false;
	}

	/**
	 * Only presence is checked; the birthday string is not parsed as a date.
	 */
	public boolean validateBabyAge(TextView tv, String birthday) {
		if (TextUtils.isEmpty(birthday)) {
			this.setInputError(tv, context.getString(R.string.toast_baby_age_isempty));
			return false;
		} else {
			this.setTextInputGone(tv);
			return true;
		}
	}

	public boolean validateCode(TextView tv, String code) {
		if (TextUtils.isEmpty(code)) {
			this.setInputError(tv, context.getString(R.string.toast_code_isempty));
		} else {
			this.setTextInputGone(tv);
			return true;
		}
		return false;
	}

	@UiThread
	public void setInputError(TextView tv, String errStr) {
		if (tv == null) {
			T.showToastCommon(context, errStr);
		} else {
			tv.setVisibility(View.VISIBLE);
			tv.setText(errStr);
		}
	}

	public void setTextInputGone(TextView tv) {
		if (tv != null) {
			tv.setVisibility(View.GONE);
		}
	}

	/**
	 * isBrowse true shows the password in clear text; false masks it.
	 */
	public void setPasswordInputType(EditText ed, boolean isBrowse) {
		if (isBrowse) {
			ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// After the input type changes, the cursor is placed after the last character.
		ed.setSelection(ed.getText().length());
	}

	public void onTouchEvent(MotionEvent event) {
		// KeyEvent.ACTION_DOWN has the same value as MotionEvent.ACTION_DOWN, so this fires when a
		// finger touches down, and only if the context is an Activity.
		if (this.context instanceof Activity && event.getAction() == KeyEvent.ACTION_DOWN) {
			this.hideSoftInputFromWindow();
		}
	}

	public void hideSoftInputFromWindow() {
		// Precondition: the context must be an Activity. onTouchEvent checks this, but direct
		// callers must ensure it themselves. The keyboard is hidden only when some view has focus
		// and has a window token.
		if (((Activity) this.context).getCurrentFocus() != null && ((Activity) this.context).getCurrentFocus().getWindowToken() != null) {
			((InputMethodManager) this.context.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					((Activity) this.context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void showSoftInput(View view) {
		((InputMethodManager) this.context.getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Rejects empty input and zero written as "0", "0.0" or "0.00". It then accepts 0, or an
	 * integer of 1 to 10 digits with no leading zero, optionally followed by one or two decimals.
	 */
	public boolean validateAmount(String amount) {
		if (TextUtils.isEmpty(amount)) {
			T.showToastCommon(context, "价格不能为空");
			return false;
		} else if (Pattern.matches("^0(\\.0{1,2})?$", amount)) {
			T.showToastCommon(context, "价格不能为0");
			return false;
		} else {
			// "12.5" and "0.5" pass; "012", "1.234" and "12." fail with the generic message.
			String regex = "^(([1-9]\\d{0,9})|0)(\\.\\d{1,2})?$";
			if (Pattern.matches(regex, amount)) {
				return true;
			} else {
				T.showToastCommon(context, "请输入正确的价格");
				return false;
			}
		}
	}

}
