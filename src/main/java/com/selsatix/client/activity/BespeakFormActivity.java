/*
 * Collects a baby name, phone number, verify code and remark for a tryout booking with one
 * merchant and submits them. The merchant id comes from the intent, and the contact phone is
 * prefilled from the stored account. Submit checks the name, the phone and the code in that order
 * and stops at the first failure. A success opens BespeakSuccessActivity and closes this form.
 */
package com.selsatix.client.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseTitleActivity;
import com.selsatix.client.model.library.ReserveLessonTryoutOrderResponseModel;
import com.selsatix.client.request.OrderRequest;
import com.selsatix.client.service.InputService;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.service.OrderFormService;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_bespeak_form)
public class BespeakFormActivity extends BaseTitleActivity {

    @Bean
    BabymapSharedPreferences sp;
    
    @Bean
    InputService inputService;
    
    @Bean
    OrderFormService orderFormService;
    
    @ViewById(R.id.ed_bespeak_remark)
    EditText ed_bespeak_remark;
    
    private long merchantId;
    
    @Override
    @AfterViews
    public void afterViews() {
        // Defaults to 0 when the extra is missing, which is then sent as the string "0".
        merchantId = getIntent().getLongExtra("merchant_id", 0);
        orderFormService.setCacheContactsInfo(null, sp.getAccountInfo().getPhoneNumber());
    }
    
    @Click(R.id.btn_bespeak_submit)
    public void clickSubmitBespeak() {
        // An empty or null name stops here with a toast, before any other check runs.
        if(TextUtils.isEmpty(orderFormService.getEditTextContactsBabyName())) {
            T.showToastCommon(this, "宝贝名字不能为空");
            return;
        }
        if (!inputService.validatePhone(null, orderFormService.getEditTextContactsPhone())) return;
        if (!orderFormService.validateVerifyCode()) return;
        
        requestSubmitBespeakOrder();
    }

    private void requestSubmitBespeakOrder() {
        // The merchant id is sent as a string, and only the success callback is overridden here.
        OrderRequest.addBespeakOrder(this, orderFormService.getEditTextContactsBabyName(), orderFormService.getEditTextContactsPhone(), orderFormService.getEditTextVerifyCode(), ed_bespeak_remark.getText().toString(), "" + merchantId, new OnResponseListener<ReserveLessonTryoutOrderResponseModel>() {
            
            @Override
            public void onResponseSuccess(ReserveLessonTryoutOrderResponseModel response) {
                IntentService.startActivity(BespeakFormActivity.this, BespeakSuccessActivity_.class); 
                // Finishing removes the form from the back stack, so going back from the success
                // screen skips it.
                BespeakFormActivity.this.finish();
            }
            
        });
    }

}
