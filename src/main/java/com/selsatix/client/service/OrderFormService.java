/*
 * Fills and reads the contact fields of an order form: setCacheContactsInfo prefills the name,
 * baby name and phone, showing the verification code row only when no phone is known, and
 * clickSendCode and validateVerifyCode send or check that code. Phone and code checks go to the
 * input service, and sending goes to the verify service.
 */
package com.selsatix.client.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selsatix.client.R;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EBean
public class OrderFormService {
    @RootContext
    Context context;

    @Bean
    VerifyService verifyService;
    @Bean
    InputService inputService;
    @Bean
    BabymapSharedPreferences sp;

    @ViewById(R.id.ed_contacts_name)
    EditText ed_contacts_name;
    @ViewById(R.id.ed_contacts_baby_name)
    EditText ed_contacts_baby_name;
    @ViewById(R.id.ed_contacts_phone)
    EditText ed_contacts_phone;
    @ViewById(R.id.ed_order_form_code)
    EditText ed_order_form_code;
    @ViewById(R.id.layout_order_send_code)
    View layout_order_send_code;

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

    @UiThread
    public void setCacheContactsInfo(String contacts, String phone) {
        // The name and baby name fields are skipped when absent from the layout; the code row and
        // phone field are used without that check.
        if(ed_contacts_name!=null){
            if (TextUtils.isEmpty(contacts)) {
                // An empty contact falls back to the name cached in preferences.
                ed_contacts_name.setText(sp.getCacheOrderName());
            } else {
                ed_contacts_name.setText(contacts);
            }
            // Places the cursor after the text so typing continues at the end.
            ed_contacts_name.setSelection(ed_contacts_name.getText().length());
        }
        if(ed_contacts_baby_name!=null){
             ed_contacts_baby_name.setText(sp.getAccountInfo().getBabyName());
            ed_contacts_baby_name.setSelection(ed_contacts_baby_name.getText().length());
        }
        //没有手机号时显示验证码输入
        if (TextUtils.isEmpty(phone)) {
            layout_order_send_code.setVisibility(View.VISIBLE);
        } else {
            layout_order_send_code.setVisibility(View.GONE);
            ed_contacts_phone.setText(phone);
            ed_contacts_phone.setSelection(ed_contacts_phone.getText().length());
        }
    }
    @Click(R.id.btn_order_send_code)
    public void clickSendCode(){
        String mobile = getEditTextContactsPhone();
        // A number that fails phone validation sends nothing.
        if (inputService.validatePhone(null, mobile)) {
            verifyService.sendVerifyCode(mobile, false);
        }
    }

    public boolean validateVerifyCode() {
        // When the code row is hidden because a phone was already known, no code is needed and
        // this returns true.
        if (getVerifyCodeLayoutVisibility() == View.VISIBLE) {
           return inputService.validateCode(null, getEditTextVerifyCode());
        }
        return true;
    }
}
