/*
 * Subclass of VerifyService that binds its Context, creates the timer through afterInject, and
 * binds the resend view. init_ registers the object with OnViewChangedNotifier, so onViewChanged
 * can later set tv_resend to the view with id btn_find_send_code. The cast throws
 * ClassCastException if that view is not a TextView.
 */
package com.selsatix.client.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selsatix.client.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VerifyService_
    extends VerifyService
    implements OnViewChangedListener
{

    private Context context_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private VerifyService_(Context context) {
        context_ = context;
        init_();
    }

    public static VerifyService_ getInstance_(Context context) {
        return new VerifyService_(context);
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        context = context_;
        afterInject();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void startTimer() {
        // Posting to the main looper keeps the countdown label updates on the UI thread even when
        // startTimer is called from a network callback.
        handler_ .post(new Runnable() {


            @Override
            public void run() {
                VerifyService_.super.startTimer();
            }


        });
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view = hasViews.findViewById(R.id.btn_find_send_code);
        tv_resend = ((TextView) view);
    }

}
