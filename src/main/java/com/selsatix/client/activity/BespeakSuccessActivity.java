/*
 * Confirmation shown after a booking; its button opens the booking list through the generated
 * AccountBespeakActivity_ and closes this screen, so going back does not return to it.
 */
package com.selsatix.client.activity;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseTitleActivity;
import com.selsatix.client.service.IntentService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_bespeak_success)
public class BespeakSuccessActivity extends BaseTitleActivity {

    @Override
    @AfterViews
    public void afterViews() {
    }
    
    @Click(R.id.btn_bron)
    public void clickBespeakOrder() {
        IntentService.startActivity(this, AccountBespeakActivity_.class);
        finish();
    }

}
