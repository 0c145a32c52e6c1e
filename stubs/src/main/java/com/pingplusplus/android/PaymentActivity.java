/*
 * Stand-in for the Ping++ payment screen (the SDK is served by no registry). It takes no payment:
 * it returns at once with pay_result "fail" and an error_msg, unless a test has set another answer
 * through Pingpp.answerForTest.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        String answer = Pingpp.sTestAnswer;
        if (answer == null) {
            data.putExtra("pay_result", "fail");
            data.putExtra("error_msg", "支付服务不可用");
        } else {
            data.putExtra("pay_result", answer);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
