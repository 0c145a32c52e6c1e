/*
 * Builds GetCouponActivity. With its own notifier current, init_ registers the activity and
 * injects the InputService_, GetCouponService_ and DialogService_ instances; then the base
 * onCreate runs, the previous notifier returns and the coupon layout is set. The layout triggers
 * onViewChanged, which binds the phone field and routes taps on the rule area and the share button
 * to clickCouponRule and clickCouponShare. It then calls afterViews.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selsatix.client.R;
import com.selsatix.client.service.DialogService_;
import com.selsatix.client.service.GetCouponService_;
import com.selsatix.client.service.InputService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * GetCouponActivity. The manifest and the callers use this class, not the base class.
 */
public final class GetCouponActivity_ extends GetCouponActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring the returned notifier after the base onCreate keeps other screens'
        // registerOnViewChangedListener calls off this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_get_coupon);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputService = InputService_.getInstance_(this);
        getCouponService = GetCouponService_.getInstance_(this);
        // All three services are set before super.onCreate, so they are usable both from the base
        // class's onCreate and from afterViews.
        dialogService = DialogService_.getInstance_(this);
    }

    /**
     * All three setContentView overloads notify, so binding happens whichever one is used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        ed_coupon_phone = ((EditText) hasViews.findViewById(R.id.ed_coupon_phone));
        {
            // A layout takes the rule tap rather than a button; any View can carry an
            // OnClickListener.
            View view = hasViews.findViewById(R.id.layout_coupon_rule);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GetCouponActivity_.this.clickCouponRule();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_coupon_share);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GetCouponActivity_.this.clickCouponShare();
                    }

                }
                );
            }
        }
        // Runs after binding. Since every setContentView overload notifies, a second call would
        // bind and run it again.
        afterViews();
    }

}
