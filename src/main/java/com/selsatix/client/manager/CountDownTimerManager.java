/*
 * Runs one shared countdown at a time and passes its ticks and its end to a caller's listener.
 * start cancels any timer it made before and builds a new one. mCancelled turns false when a
 * countdown starts and true when it ends or is cancelled; isCancelled reports it.
 */
package com.selsatix.client.manager;

import android.os.CountDownTimer;

public final class CountDownTimerManager {

    public interface OnCountDownListener {
        void onTick(long millisUntilFinished);
        void onFinish();
    }

    private static CountDownTimerManager instance;
    private CountDownTimer mCountDownTimer;
    private boolean mCancelled;

    public static CountDownTimerManager getInstance() {
        if (instance == null) {
            instance = new CountDownTimerManager();
        }

        return instance;
    }

    /**
     * Sixty seconds in one-second steps, so the listener gets a tick about once a second until
     * onFinish.
     */
    public void startDefault(final OnCountDownListener onCountDownListener) {
        start(60000L, 1000L, onCountDownListener);
    }

    public void start(final long millisInFuture,
                             final long countDownInterval,
                             final OnCountDownListener onCountDownListener) {
        // Cancelling first means at most one timer made here sends callbacks from now on.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (onCountDownListener != null) {
                    onCountDownListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // A countdown that runs out by itself also counts as cancelled, so isCancelled
                // reads true after it ends.
                mCancelled = true;

                if (onCountDownListener != null) {
                    onCountDownListener.onFinish();
                }
            }
        };
        mCancelled = false;
        mCountDownTimer.start();
    }

    public void cancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCancelled = true;
            mCountDownTimer = null;
        }
    }

    public boolean isCancelled() {
        return mCancelled;
    }
}
