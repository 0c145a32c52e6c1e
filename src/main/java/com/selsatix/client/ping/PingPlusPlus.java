/*
 * Launches an in-app payment screen with a charge string and turns that screen's result back into
 * listener callbacks. startPay and onActivityResult are linked by REQUEST_CODE_PAYMENT. The host
 * activity must forward its own onActivityResult here, and only results carrying that code are
 * handled.
 */
package com.selsatix.client.ping;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class PingPlusPlus {

    public static final int REQUEST_CODE_PAYMENT = 888;


    public enum PayResult {
        success, fail, cancel, invalid
    }


    public static void startPay(Activity activity, String charge) {
        Intent intent = new Intent();
        String packageName = activity.getPackageName();
        // The target is an activity inside the caller's own package, named by appending
        // .wxapi.WXPayEntryActivity to the package name, so the host app must declare that
        // activity for the launch to resolve.
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }


    public static void onActivityResult(int requestCode, int resultCode, Intent data, OnPayResultListener onPayResultListener) {
        /**
         * 处理返回值
         * "success" - 支付成功
         * "fail"    - 支付失败
         * "cancel"  - 取消支付
         * 其他       - invalid
         */
        if (requestCode == REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK is read, so any other result code, including a cancelled activity,
            // produces no callback at all.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (onPayResultListener == null) {
                    return;
                }
                // Matching uses the PayResult constant names, so the pay_result string must equal
                // them exactly, including case. The fail branch also forwards the separate
                // error_msg extra.
                if (result.equals(PayResult.success.name())) {
                    onPayResultListener.onSuccess(result);
                } else if (result.equals(PayResult.fail.name())) {
                    String errorMsg = data.getExtras().getString("error_msg");
                    onPayResultListener.onFail(errorMsg);
                } else if (result.equals(PayResult.cancel.name())) {
                    onPayResultListener.onCancel();
                } else {
                    onPayResultListener.onInvalid();
                }
            }
        }
    }


    public interface OnPayResultListener {

        public void onSuccess(String resultInfo);

        public void onFail(String errorMsg);

        public void onCancel();

        public void onInvalid();
    }


}
