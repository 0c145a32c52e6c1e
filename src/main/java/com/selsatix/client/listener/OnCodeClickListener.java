/*
 * Click handler that asks the server for a verification code and then turns the clicked button
 * into a countdown. It opens the progress dialog first and runs the request asynchronously through
 * the shared client. The onResponse callback then shows a toast and starts a timer from the shared
 * CountDownTimerManager. The button stays disabled while the timer ticks and is restored when the
 * timer ends.
 */
package com.selsatix.client.listener;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.selsatix.client.R;
import com.selsatix.client.dialog.ProgressDialog;
import com.selsatix.client.manager.CountDownTimerManager;
import com.selsatix.client.request.BabymapClient;
import com.selsatix.client.request.callback.SimpleRequestCallback;
import com.selsatix.client.request.request.IVerificationCodeRequest;
import com.selsatix.client.utils.android.T;

import retrofit2.Call;

/**
 * 发送验证码的点击事件
 */
public class OnCodeClickListener implements View.OnClickListener {

  private Context context;

  public OnCodeClickListener(Context context) {
    this.context = context;
  }

  @Override public void onClick(final View v) {
    ProgressDialog.show(context, "正在发送验证码");
    BabymapClient.getInstance()
        .getRequest(IVerificationCodeRequest.class)
        .sendVerificationCode()
        .enqueue(new SimpleRequestCallback<String>() {
          @Override public void onResponse(Call<String> call, String response, int code) {
            T.showToastCommon(context, "发送验证码成功");
            // The listener must be attached to a Button, since the clicked view is cast here.
            startCountDown((Button) v);
          }
        });
  }

  /**
   * @param btn 启动验证码发送计时
   */
  private void startCountDown(final Button btn) {
    CountDownTimerManager.getInstance().startDefault(
        new CountDownTimerManager.OnCountDownListener() {
          @Override public void onTick(long millisUntilFinished) {
            // The button is disabled again on every tick, so it cannot be clicked while the
            // countdown runs.
            btn.setEnabled(false);
            // Integer division drops the fraction, so 59500 ms left shows "59s".
            btn.setText(millisUntilFinished / 1000 + "s");
          }

          @Override public void onFinish() {
            try {
              btn.setEnabled(true);
              // Re-enables the button and restores its text from the input_code string resource.
              btn.setText(context.getResources().getText(R.string.input_code));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }
}
