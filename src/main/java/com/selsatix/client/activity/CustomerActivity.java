/*
 * Hosts the customer layout and injects a CustomerService bean; afterViews is empty, so the screen
 * adds no behaviour beyond its layout and base class.
 */
package com.selsatix.client.activity;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseActivity;
import com.selsatix.client.service.CustomerService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_customer)
public class CustomerActivity extends BaseActivity {

    @Bean
    CustomerService customerService;

    @AfterViews
    @Override
    public void afterViews() {

    }

}
