/*
 * Screen for reporting a pin. A radio button is made for each entry of the report string array,
 * and the first one is selected. Submitting sends the pin id from the "pin_id" extra and the
 * chosen reason's text to the tipOff request. A success toast is shown before the subscriber's own
 * handling runs.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityReportBinding;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleConfirmSubscriber;
import com.selsatix.client.utils.android.T;

/**
 * 举报类
 */

public class ReportActivity extends DataBindingActivity<ActivityReportBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityReportBinding binding) {
        setActivityTitle("举报");
        setRightButtonText("提交");
        initReportArray(binding);
    }

    private void initReportArray(ActivityReportBinding binding) {
        String[] reportArray = getResources().getStringArray(R.array.text_report_array);
        for (String text : reportArray) {
            // Inflated with the group as parent but not attached, so the radio button gets the
            // group's layout params; addView then adds it.
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_report_radio, binding.rgReportOption, false);
            rb.setText(text);
            binding.rgReportOption.addView(rb);
        }
        ((RadioButton) binding.rgReportOption.getChildAt(0)).setChecked(true);
    }

    private String getCheckedReportText() {
        RadioButton rb = (RadioButton) findViewById(getBinding().rgReportOption.getCheckedRadioButtonId());
        return rb.getText().toString();
    }

    private void requestAddReport() {
        // The reason is sent as its text from the string array, not as an index.
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this).createService(IPinRequest.class).tipOff(getIntent().getStringExtra("pin_id"), getCheckedReportText()), new SimpleConfirmSubscriber<Object>(this) {
            @Override
            public void onResponse(Object response) {
                T.showToastCommon(ReportActivity.this, "举报成功");
                super.onResponse(response);
            }
        });
    }

    @Override
    public void clickRight(View v) {
        requestAddReport();
    }
}
