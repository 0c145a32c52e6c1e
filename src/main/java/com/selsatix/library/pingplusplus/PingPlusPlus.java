/*
 * Wraps the Ping++ SDK. startPay hands a charge string to Pingpp.createPayment from an Activity.
 * That Activity's onActivityResult must pass its arguments here, where the pay_result extra is
 * mapped to one listener method.
 */
package com.selsatix.library.pingplusplus;

import android.app.Activity;
import android.content.Intent;

import com.pingplusplus.android.Pingpp;

public class PingPlusPlus {

    public static void startPay(Activity activity, String charge) {
        Pingpp.createPayment(activity, charge);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data, OnPayResultListener onPayResultListener) {
        /**
         * 处理返回值
         * "success" - 支付成功
         * "fail"    - 支付失败
         * "cancel"  - 取消支付
         * "invalid" - app支付插件没有安装
         */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Other request codes and non-OK result codes are dropped without calling the
            // listener.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (onPayResultListener != null) {
                    // Compares with enum constant names, so any string other than success, fail or
                    // cancel, "invalid" included, reaches onInvalid.
                    if (result.equals(PayResult.success.name())) {
                        onPayResultListener.onSuccess(result);
                    } else if (result.equals(PayResult.fail.name())) {
                        // error_msg is read only on failure.
                        String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                        onPayResultListener.onFail(errorMsg);
                    } else if (result.equals(PayResult.cancel.name())) {
                        onPayResultListener.onCancel();
                    } else {
                        onPayResultListener.onInvalid();
                    }

                }
            }
        }
    }

    public static interface OnPayResultListener {
        void onSuccess(String result);

        void onFail(String errorMsg);

        void onCancel();

        void onInvalid();
    }

    /**
     * The constant names must equal the pay_result strings, because matching uses name().
     */
    public static enum PayResult {
        success, fail, cancel, invalid
    }
}
