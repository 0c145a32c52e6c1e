/*
 * Checks form input strings for phone, password, nickname, age, code and amount. Each failure is
 * reported either as text in a given TextView or, when that view is null, through the
 * InputCallback toast. Each validate method returns true only when its input passes, and on
 * success it hides the error view. The class also switches an EditText between masked and visible
 * password input, and shows or hides the soft keyboard through InputMethodManager. Hiding the
 * keyboard casts the Context to Activity, so it needs an Activity context.
 */
package com.selsatix.library.buyactivity.helper;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.library.buyactivity.R;

import java.util.regex.Pattern;

public class InputService {
    /**
     * Exact length a phone number must have; validatePhone rejects any other length.
     */
    private final int MAX_LENGTH_PHONE = 11;

    private final int MAX_LENGTH_PASSWORD = 15;

    private final int MIN_LENGTH_PASSWORD = 6;

    private final int MIN_LENGTH_BABY_NICK = 2;

    private final int MAX_LENGTH_BABY_NICK = 20;


    Context context;
    InputCallback callback;

    public InputService(Context context, InputCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Fails on empty input, or unless the string has exactly 11 characters and starts with "1".
     * For example, a 10-character string starting with "1" gets the "correct" message.
     */
    public boolean validatePhone(TextView tv,String username) {
        if (TextUtils.isEmpty(username)) {
            setInputError(tv, context.getString(R.string.buy_toast_username_isempty));
        } else if (username.length() != MAX_LENGTH_PHONE || !username.startsWith("1")) {
            setInputError(tv, context.getString(R.string.buy_toast_username_correct));
        }else {
            setTextInputGone(tv);
            return true;
        }
        return false;
    }

    /**
     * Accepts 6 to 15 characters inclusive. A 5-character password gets the min-length message and
     * a 16-character one gets the max-length message.
     */
    public boolean validatePassword(TextView tv,String password) {
        boolean result = false;
        if (TextUtils.isEmpty(password)) {
            setInputError(tv, context.getString(R.string.buy_toast_pwd_isempty));
        } else    if (password.length() < MIN_LENGTH_PASSWORD) {
            setInputError(tv, context.getString(R.string.buy_toast_pwd_min_length));
        } else if (password.length() > MAX_LENGTH_PASSWORD) {
            setInputError(tv, context.getString(R.string.buy_toast_pwd_max_length));
        }else {
            setTextInputGone(tv);
            result = true;
        }
        return result;
    }

    /**
     * Same bounds pattern as validatePassword, with 2 to 20 characters inclusive.
     */
    public boolean validateBabyNickname(TextView tv,String nickname) {
        boolean result = false;
        if (TextUtils.isEmpty(nickname)) {
            setInputError(tv, context.getString(R.string.buy_toast_baby_nick_isempty));
        } else    if (nickname.length() < MIN_LENGTH_BABY_NICK) {
            setInputError(tv, context.getString(R.string.buy_toast_baby_nick_min));
        } else if (nickname.length() > MAX_LENGTH_BABY_NICK) {
            setInputError(tv, context.getString(R.string.buy_toast_baby_nick_max));
        }else {
            setTextInputGone(tv);
            result = true;
        }
        return result;
    }

    /**
     * Only emptiness is checked; any non-empty text is accepted.
     */
    public boolean validateBabyAge(TextView tv,String age) {
        boolean result = false;
        if (TextUtils.isEmpty(age)) {
            setInputError(tv, context.getString(R.string.buy_toast_baby_age_isempty));
        }else {
            setTextInputGone(tv);
            result = true;
        }
        return result;
    }

    public boolean validateCode(TextView tv,String code) {
        boolean result = false;
        if (TextUtils.isEmpty(code)) {
            setInputError(tv, context.getString(R.string.buy_toast_code_isempty));
        }else {
            setTextInputGone(tv);
            result = true;
        }
        return result;
    }


    /**
     * Passing a null view is how a caller picks toast reporting over an inline message;
     * OrderFormService passes null this way for phone and code checks.
     */
    public void setInputError(TextView textInputLayout, String errorInfo) {
        if (textInputLayout == null) {
            callback.toast(errorInfo);
            return;
        }
        textInputLayout.setVisibility(View.VISIBLE);
        textInputLayout.setText(errorInfo);
    }

    /**
     * Null-safe counterpart of setInputError, so callers in toast mode can pass null on success as
     * well.
     */
    public void setTextInputGone(TextView textInputLayout) {
        if (textInputLayout == null) {
            return;
        }
        textInputLayout.setVisibility(View.GONE);
    }

    /**
     * 密码的显示与隐藏
     * @param ed
     * @param isChecked
     */
    public void setPasswordInputType(EditText ed, boolean isChecked) {
        // VISIBLE_PASSWORD shows the typed characters, while the plain PASSWORD variation masks
        // them.
        if (isChecked) {
            ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end of the text after the input type is switched.
        ed.setSelection(ed.getText().length());
    }

    /**
     * Meant to receive forwarded touch events, so any finger-down dismisses the keyboard. The
     * Activity check guards the casts inside hideSoftInputFromWindow.
     */
    public void onTouchEvent(MotionEvent ev) {
        if ((context instanceof Activity) && ev.getAction() == MotionEvent.ACTION_DOWN) {
            hideSoftInputFromWindow();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInputFromWindow() {
        // Both a focused view and its window token must exist, because the token identifies the
        // window whose keyboard is hidden.
        if (((Activity) context).getCurrentFocus() != null && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘
     *
     * @param view
     */
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Reports only through the toast callback and never through a TextView. The checks run in
     * order: empty first, then zero values such as "0", "0.0" or "0.00", then the general format.
     */
    public boolean validateAmount(String amount) {
        boolean result = false;
        if (TextUtils.isEmpty(amount)) {
            callback.toast("价格不能为空");
        }else if (Pattern.matches("^0(\\.0{1,2})?$", amount)) {
            callback.toast("价格不能为0");
        }
        else {
            // The integer part is 1 to 10 digits with no leading zero, or a single 0, optionally
            // followed by 1 or 2 decimals. "12.5" and "0.99" pass; "012", "1.234" and "0." fail.
            String amountReg = "^(([1-9]\\d{0,9})|0)(\\.\\d{1,2})?$";
            result = Pattern.matches(amountReg, amount);
            if (!result) {
                callback.toast("请输入正确的价格");
            }
        }
        return result;
    }

    /**
     * Fallback channel used whenever no error view is supplied.
     */
    public interface InputCallback{
        void toast(CharSequence text);
    }
}
