/*
 * Shows the screen after a successful sign-up: it closes any open order form, shows the category
 * title and the paid total from the intent, and links to the user's order list.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseActivity;
import com.selsatix.client.service.CustomerService;
import com.selsatix.client.service.IntentService;
import com.selsatix.client.service.UnitConverService;
import com.selsatix.client.app.ActivityCollector;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pay_success)
public class PaySuccessActivity extends BaseActivity {

    @ViewById(R.id.tv_order_success_title)
    TextView tv_order_success_title;
    @ViewById(R.id.tv_order_success_price)
    TextView tv_order_success_price;
    @ViewById(R.id.tv_order_server_phone)
    TextView tv_order_server_phone;
    @Bean
    CustomerService customerService;

    @AfterViews
    @Override
    public void afterViews() {
        // Finishing the generated form activity keeps back navigation from returning to a
        // completed form.
        ActivityCollector.finishActivity(OrderFormActivity_.class);
        activityService.setActivityTitle("报名成功");
        Intent intent = getIntent();
        final int total = intent.getIntExtra("order_total", 0);
        // A total of 0, which is also the default when the extra is absent, hides the price line;
        // any other value is formatted by UnitConverService.
        if (total == 0) {
            tv_order_success_price.setVisibility(View.GONE);
        } else {
            tv_order_success_price.setVisibility(View.VISIBLE);
            tv_order_success_price.setText("付款总额：" + UnitConverService.formatAmount(total));
        }
        String title = intent.getStringExtra("commerce_category_title");
        tv_order_success_title.setText(title);
    }


    @Click(R.id.btn_order_success_my_order)
    public void clickMyOrder() {
        // Opens the order list and also closes the order detail screen, so back from the list
        // skips both finished screens.
        IntentService.startActivity(this, AccountOrderActivity_.class);
        ActivityCollector.finishActivity(OrderDetailActivity_.class);
        finish();
    }


}
