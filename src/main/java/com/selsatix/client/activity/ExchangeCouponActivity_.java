/*
 * Wires ExchangeCouponActivity at creation. onCreate makes this instance's notifier the current
 * one, lets init_ register the activity and fetch the GetCouponService_ and InputService_
 * instances, runs the base onCreate, and then restores the previous notifier. Only then does it
 * set the layout; every setContentView overload fires notifyViewChanged, which calls onViewChanged
 * to bind the invite-code field and hook three clickable views to the base handlers.
 * onActivityResult forwards one request code to onCaptureResult. The order means injected fields
 * exist before the base onCreate runs, and views are bound only once a layout is set.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selsatix.client.R;
import com.selsatix.client.service.GetCouponService_;
import com.selsatix.client.service.InputService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * ExchangeCouponActivity. The manifest and the callers use this class, not the base class.
 */
public final class ExchangeCouponActivity_ extends ExchangeCouponActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Kept per instance so the setContentView overloads can notify this activity even after the
     * static current notifier has been put back.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one and returns the old one. init_ must
        // run between the swap and the restore, so that registerOnViewChangedListener attaches the
        // activity to this notifier and not to whichever one was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the restore and after the base onCreate, so the services are already set
        // when the views get bound here.
        setContentView(R.layout.activity_exchange_coupon);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both services are set before super.onCreate, so the base class can already use them in
        // its own onCreate.
        getCouponService = GetCouponService_.getInstance_(this);
        inputService = InputService_.getInstance_(this);
    }

    /**
     * All three setContentView overloads notify, so binding happens whichever one is used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call runs onViewChanged again, so a second setContentView rebinds the field and the
        // listeners to the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * HasViews asks for the non-generic form of the platform's findViewById.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no such id the field stays null; a view of another type there would
        // throw ClassCastException.
        ed_invite_code = ((EditText) hasViews.findViewById(R.id.ed_invite_code));
        {
            View view = hasViews.findViewById(R.id.btn_invite_code_confirm);
            // A missing view leaves that handler unwired instead of failing.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ExchangeCouponActivity_.this.clickInviteCodeConfirm();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_get_more_coupon);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ExchangeCouponActivity_.this.clickGetMoreCoupon();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_scanner);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ExchangeCouponActivity_.this.clickScanner();
                    }

                }
                );
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first. Only request code 234 goes on further, and its
        // Intent is passed as is, which can be null when the started activity set no result data.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 234:
                ExchangeCouponActivity_.this.onCaptureResult(data);
                break;
        }
    }

}
