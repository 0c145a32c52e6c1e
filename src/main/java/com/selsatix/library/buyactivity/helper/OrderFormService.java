/*
 * Binds the contact and verification-code part of an order form. The constructor looks up the
 * name, baby-name, phone and code views inside a given layout and wires the send-code button.
 * setCacheContactsInfo prefills the fields and decides whether the code section shows, and
 * validateVerifyCode later checks the code only while that section is visible. Phone and code
 * checks go through the shared InputService with a null view, so their errors appear as toasts.
 * OrderFormCallback supplies the cached values and does the actual code sending.
 */
package com.selsatix.library.buyactivity.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selsatix.library.buyactivity.R;

public class OrderFormService {

    EditText ed_contacts_name;

    EditText ed_contacts_baby_name;

    EditText ed_contacts_phone;

    View layout_order_send_code;

    EditText ed_order_form_code;

    InputService inputService;

    private OrderFormCallback callback;

    /**
     * The send-code button is used right after lookup, so the given layout must contain
     * btn_find_send_code.
     */
    public OrderFormService(View view, OrderFormCallback callback, InputService inputService) {
        ed_contacts_name = (EditText) view.findViewById(R.id.ed_contacts_name);
        ed_contacts_baby_name = (EditText) view.findViewById(R.id.ed_contacts_baby_name);
        ed_contacts_phone = (EditText) view.findViewById(R.id.ed_contacts_phone);
        layout_order_send_code = view.findViewById(R.id.layout_order_send_code);
        ed_order_form_code = (EditText) view.findViewById(R.id.ed_order_form_code);
        View btn_find_send_code = view.findViewById(R.id.btn_find_send_code);

        btn_find_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSendCode();
            }
        });
        this.inputService = inputService;
        this.callback = callback;
    }

    public String getEditTextContactsName() {
        return ed_contacts_name.getText().toString();
    }

    public String getEditTextContactsBabyName() {
        return ed_contacts_baby_name.getText().toString();
    }

    public String getEditTextContactsPhone() {
        return ed_contacts_phone.getText().toString();
    }

    public String getEditTextVerifyCode() {
        return ed_order_form_code.getText().toString();
    }

    public int getVerifyCodeLayoutVisibility() {
        return layout_order_send_code.getVisibility();
    }

    /**
     * The name falls back to the callback's cached order name when userName is empty; the baby
     * name is always taken from the callback.
     */
    public void setCacheContactsInfo(String userName, String phoneNumber) {

        if (ed_contacts_name != null) {
            if (TextUtils.isEmpty(userName)) {
                ed_contacts_name.setText(callback.getCacheOrderName());
            } else {
                ed_contacts_name.setText(userName);
            }
            ed_contacts_name.setSelection(ed_contacts_name.getText().length());
        }

        if (ed_contacts_baby_name != null) {
            ed_contacts_baby_name.setText(callback.getBabyName());
            ed_contacts_baby_name.setSelection(ed_contacts_baby_name.getText().length());
        }
        // With no known phone the user has to verify, so the code section is shown; a known number
        // is filled in and the section is hidden instead.
        if (TextUtils.isEmpty(phoneNumber)) {//如果手机为空,验证码就显示
            layout_order_send_code.setVisibility(View.VISIBLE);
        } else {
            layout_order_send_code.setVisibility(View.GONE);
            ed_contacts_phone.setText(phoneNumber);
            ed_contacts_phone.setSelection(ed_contacts_phone.getText().length());
        }
    }


    /**
     * Requests a non-voice code (isVoiceCode false), and only when the typed phone passes
     * validatePhone.
     */
    public void clickSendCode() {
        String phone = getEditTextContactsPhone();
        if (inputService.validatePhone(null, phone)) {
            callback.sendVerifyCode(phone, false);
        }
    }

    /**
     * Returns true without any check while the code section is hidden, which is the case after
     * setCacheContactsInfo received a phone number.
     */
    public boolean validateVerifyCode(){
        boolean result = true;
        if (getVerifyCodeLayoutVisibility() == View.VISIBLE) {
            result = inputService.validateCode(null, getEditTextVerifyCode());
        }
        return result;
    }

    public interface OrderFormCallback {
        String getCacheOrderName();

        String getBabyName();

        void sendVerifyCode(String phone,boolean isVoiceCode);
    }


}
