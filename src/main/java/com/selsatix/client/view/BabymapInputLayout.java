/*
 * Builds a login form from up to three sections: phone, verification code with its send button,
 * and password. Each section is shown only when its boolean attribute is true. Label, hint and
 * input type attributes are applied at inflation, and the public setters and getters let screens
 * change labels and hints and read typed values later. Sections hidden at inflation can be shown
 * afterwards with the show methods.
 */
package com.selsatix.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsatix.client.R;

public class BabymapInputLayout extends LinearLayout {

    private View phoneLayout;
    private EditText phoneEditText;

    private View codeLayout;

    private View passwordLayout;

    private TextView phoneTextView;
    private TextView passwordTextView;
    private EditText passwordEditText;
    private EditText codeEditText;

    private Button codeButton;

    public BabymapInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BabymapInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.layout_login_input, this);

        phoneLayout = findViewById(R.id.layout_input_phone);
        phoneEditText = (EditText) findViewById(R.id.ed_input_phone);

        codeLayout = findViewById(R.id.layout_input_code);

        passwordLayout = findViewById(R.id.layout_input_pwd);

        phoneTextView = (TextView) findViewById(R.id.tv_input_phone);
        passwordTextView = (TextView) findViewById(R.id.tv_input_pwd);
        passwordEditText = (EditText) findViewById(R.id.ed_input_pwd);
        codeEditText = (EditText) findViewById(R.id.ed_input_code);
        codeButton = (Button) findViewById(R.id.btn_send_code);

        // Attributes are read by styleable index. Every show flag defaults to false, so a section
        // without its attribute starts GONE.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BabymapInputLayout);

        // 手机
        boolean showPhoneLayout = a.getBoolean(2, false);
        if (showPhoneLayout) {
            showPhoneLayout();
        } else {
            phoneLayout.setVisibility(GONE);
        }

        // Applied unconditionally. When the attribute is absent, the input type from the
        // inflated layout is kept.
        int phoneInputType = a.getInt(0, phoneEditText.getInputType());
        phoneEditText.setInputType(phoneInputType);

        String phoneText = a.getString(6);
        if (!TextUtils.isEmpty(phoneText)) {
            phoneTextView.setText(phoneText);
        }

        String phoneHint = a.getString(7);
        // setPhoneHint skips null or empty text, so a missing attribute keeps the layout's hint.
        // The same holds for the password label and hint below.
        setPhoneHint(phoneHint);


        // 验证码
        boolean showCodeLayout = a.getBoolean(1, false);
        if (showCodeLayout) {
            showCodeLayout();
        } else {
            codeLayout.setVisibility(GONE);
        }


        // 密码
        boolean showPasswordLayout = a.getBoolean(3, false);
        if (showPasswordLayout) {
            showPasswordLayout();
        } else {
            passwordLayout.setVisibility(GONE);
        }

        String passwordText = a.getString(4);
        setPasswordText(passwordText);

        String passwordHint = a.getString(5);
        setPasswordHint(passwordHint);




        a.recycle();
    }
    public void showCodeLayout() {
        codeLayout.setVisibility(VISIBLE);
        // The code field is switched to number input each time the section is shown, which
        // replaces any input type set in XML.
        codeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public Button getCodeButton() {
        return codeButton;
    }

    public void showPhoneLayout() {
        phoneLayout.setVisibility(VISIBLE);
    }

    public void showPasswordLayout() {
        passwordLayout.setVisibility(VISIBLE);
    }

    public void setPasswordText(CharSequence text) {
        // Null or empty text is ignored, so neither this setter nor the other text setters can
        // clear a label, hint or field.
        if (!TextUtils.isEmpty(text)) {
            passwordTextView.setText(text);
        }
    }

    public CharSequence getPasswordEditText() {
        // Returns the field's Editable itself, so later typing shows through it. Call toString to
        // keep a snapshot.
        return passwordEditText.getText();
    }

    public CharSequence getPhoneEditText() {
        return phoneEditText.getText();
    }

    public void setPasswordEditText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            passwordEditText.setText(text);
        }
    }

    public void setPhoneText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            // Sets the phone label, while getPhoneText reads the typed number from the edit field.
            phoneTextView.setText(text);
        }
    }

    public CharSequence getPhoneText() {
        return phoneEditText.getText();
    }

    public CharSequence getCodeText() {
        return codeEditText.getText();
    }

    public void setPasswordHint(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            passwordEditText.setHint(text);
        }
    }

    public void setPhoneHint(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            phoneEditText.setHint(text);
        }
    }

    public void setOnCodeClickListener(OnClickListener onCodeClickListener) {
        codeButton.setOnClickListener(onCodeClickListener);
    }
}
