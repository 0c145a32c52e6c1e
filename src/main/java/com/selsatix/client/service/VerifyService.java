/*
 * Sends a verification code to a phone number and runs the resend countdown on a VerifyTimer.
 * afterInject must create the timer before any timer method is used. After a successful send,
 * startTimer disables the resend view and shows the remaining seconds on each tick. When the
 * countdown ends, it re-enables the view and restores the send label.
 */
package com.selsatix.client.service;

import android.content.Context;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.manager.UIProgress;
import com.selsatix.client.request.VerifyRequest;
import com.selsatix.library.buyactivity.helper.VerifyTimer;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.volley.OnResponseListener;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EBean
public class VerifyService {

	@RootContext
	Context context;
	
	private boolean isSendCode = true;
	private VerifyTimer verifyTimer;  
	
	/**
	 * Must be bound before the timer callbacks fire, since both of them use it.
	 */
	@ViewById(R.id.btn_find_send_code)
	TextView tv_resend;
	
	@UiThread
	public void startTimer() {

		verifyTimer.start(new VerifyTimer.TimerListener() {
			
			@Override
			public void onRefreshTime(long millis) {
				// Whole seconds by integer division: 59999 ms shows 59.
				tv_resend.setText("重新发送(" + millis / 1000 + ")");
				tv_resend.setEnabled(false);
			}
			
			@Override
			public void onFinish() {
				tv_resend.setEnabled(true);
				tv_resend.setText("发送验证码");
			}
		});
	}
	
	public void startTimer(VerifyTimer.TimerListener timerListener) {
		verifyTimer.start(timerListener);
	}
	
	public void stop() {
		verifyTimer.stop();
	}
	
	public void sendVerifyCode(String phone, boolean registrationRequired) {
		VerifyRequest.sendVerifyCode(context, phone, registrationRequired, new OnResponseListener() {
			
			@Override
			public UIProgress getUIProgress() {
				// Returning null means no progress indicator is tied to this request.
				return null;
			}
			
			@Override
			public void onResponseSuccess(Object response) {
				T.showToastCommon(context, "发送验证码成功");
				startTimer();
			}
		});
	}
	
	public void setCountDownMillis(long millis) { 
		verifyTimer.setCountDownMillis(millis);
	}
	
	public void setCountDownInterval(long countDownInterval) {
		verifyTimer.setCountDownInterval(countDownInterval);
	}
	
	@AfterInject
	public void afterInject() {
		verifyTimer = new VerifyTimer(); // 验证码倒计时
	}
	
}
