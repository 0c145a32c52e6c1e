/*
 * Stand-in for the Ping++ payment SDK (served by no registry). No payment can be taken here:
 * createPayment opens PaymentActivity, which answers unpaid ("fail"). Only a test may make it
 * answer otherwise, through answerForTest.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 0x10;

    static String sTestAnswer;

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /**
     * For tests only: the pay_result that the next payments answer ("success", "fail", "cancel"),
     * or null for the stand-in's own answer.
     */
    public static void answerForTest(String payResult) {
        sTestAnswer = payResult;
    }
}
