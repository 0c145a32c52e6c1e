/*
 * Builds the order form screen at runtime. onCreate makes this instance's notifier current,
 * registers itself and injects inputService, orderFormService and sp, then runs the base onCreate
 * and sets the layout. onViewChanged binds the commodity type, remark, two lists, attend date and
 * the two sum labels. It then wires the submit button and the attend-date row and finishes with
 * afterViews.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.service.InputService_;
import com.selsatix.client.service.OrderFormService_;
import com.selsatix.client.util.babymap.BabymapSharedPreferences_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * OrderFormActivity. The manifest and the callers use this class, not the base class.
 */
public final class OrderFormActivity_ extends OrderFormActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The three services are set here, so they already exist when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged; any earlier call to setContentView would bind
        // earlier.
        setContentView(R.layout.activity_order_form);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputService = InputService_.getInstance_(this);
        orderFormService = OrderFormService_.getInstance_(this);
        sp = BabymapSharedPreferences_.getInstance_(this);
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
        // If an id is missing, the field stays null and afterViews gets that null.
        tv_commodity_type = ((TextView) hasViews.findViewById(R.id.tv_commodity_type));
        ed_order_remark = ((EditText) hasViews.findViewById(R.id.ed_order_remark));
        lv_form_commodity = ((ListView) hasViews.findViewById(R.id.lv_form_commodity));
        lv_form_usermeta = ((ListView) hasViews.findViewById(R.id.lv_form_usermeta));
        tv_form_attend_date = ((TextView) hasViews.findViewById(R.id.tv_form_attend_date));
        tv_sum_surplus = ((TextView) hasViews.findViewById(R.id.tv_sum_surplus));
        tv_sum_max = ((TextView) hasViews.findViewById(R.id.tv_sum_max));
        {
            // The submit button gets only a listener and is never stored.
            View view = hasViews.findViewById(R.id.btn_submit_order);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderFormActivity_.this.clickSubmitOrder();
                    }

                }
                );
            }
        }
        {
            // The whole row takes the click, not one view inside it, so clickAttendDate runs
            // wherever the row is tapped.
            View view = hasViews.findViewById(R.id.ll_from_attend_date);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderFormActivity_.this.clickAttendDate();
                    }

                }
                );
            }
        }
        // afterViews runs after both listeners are set, so it can fill the two lists with every
        // field already bound.
        afterViews();
    }

}
