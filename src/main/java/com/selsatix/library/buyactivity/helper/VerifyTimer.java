/*
 * Wraps an Android CountDownTimer for a resend countdown that by default runs 60 seconds and ticks
 * once per second. start builds a fresh TimeCount from the current duration and interval, so the
 * setters only affect later starts. Ticks and the finish are forwarded to a TimerListener.
 * isSendCode is false while ticking and becomes true again at finish; stop leaves it unchanged.
 */
package com.selsatix.library.buyactivity.helper;

import android.os.CountDownTimer;

public class VerifyTimer {
    private boolean isSendCode = true;
    private TimeCount timeCount;
    private long countDownMillis = 1000 * 60;
    private long countDownInterval = 1000;

    public static VerifyTimer newInstance() {
        return new VerifyTimer();
    }


    /**
     * Creates a new TimeCount on each call and keeps only the latest one in timeCount, which is
     * the one stop cancels.
     */
    public void start(TimerListener listener) {
        timeCount = new TimeCount(countDownMillis, countDownInterval);
        timeCount.setListener(listener);
        timeCount.start();//开始计时
    }

    public boolean isSendCode() {
        return isSendCode;
    }


    public void stop() {
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    public void setCountDownMillis(long countDownMillis) {
        this.countDownMillis = countDownMillis;
    }

    public void setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
    }


    public class TimeCount extends CountDownTimer {
        private TimerListener listener;

        public void setListener(TimerListener listener) {
            this.listener = listener;
        }

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Allows sending again once the countdown has run out.
            isSendCode = true;
            if (listener != null) {
                listener.onFinish();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            isSendCode = false;
            if (listener != null) {
                listener.onRefreshTime(millisUntilFinished);
            }

        }
    }

    public interface TimerListener {
        void onFinish();

        void onRefreshTime(long millisUntilFinished);
    }
}
