/*
 * Builds LessonFormActivity. While its own notifier is current, init_ registers the activity and
 * injects the input, order-form and dialog services and the BabymapSharedPreferences_ instance;
 * then the base onCreate runs, the old notifier is restored and the form layout is set. The layout
 * triggers onViewChanged, which binds eleven views, wires four click targets and a text watcher on
 * the price field, and calls afterViews last.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.service.DialogService_;
import com.selsatix.client.service.InputService_;
import com.selsatix.client.service.OrderFormService_;
import com.selsatix.client.util.babymap.BabymapSharedPreferences_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * LessonFormActivity. The manifest and the callers use this class, not the base class.
 */
public final class LessonFormActivity_ extends LessonFormActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must cover both init_ and super.onCreate, so that the registration lands on
        // this activity's notifier before the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_lesson_form);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputService = InputService_.getInstance_(this);
        orderFormService = OrderFormService_.getInstance_(this);
        // sp is set along with the services, before the base onCreate, so the base class can read
        // it from the start.
        sp = BabymapSharedPreferences_.getInstance_(this);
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
        tv_lesson_form_total = ((TextView) hasViews.findViewById(R.id.tv_lesson_form_total));
        tv_form_merchant_name = ((TextView) hasViews.findViewById(R.id.tv_form_merchant_name));
        tv_form_lesson_name = ((TextView) hasViews.findViewById(R.id.tv_form_lesson_name));
        tv_form_lesson_max = ((TextView) hasViews.findViewById(R.id.tv_form_lesson_max));
        // Cast only to TextView. An EditText there fits too, since EditText extends TextView, and
        // the watcher added below works on either.
        ed_form_lesson_price = ((TextView) hasViews.findViewById(R.id.ed_form_lesson_price));
        // Kept as a plain View, so only View methods such as visibility can be reached through
        // this field without a cast.
        layout_form_coupon = hasViews.findViewById(R.id.layout_form_coupon);
        tv_coupon_after_surplus = ((TextView) hasViews.findViewById(R.id.tv_coupon_after_surplus));
        tv_form_coupon_amount = ((TextView) hasViews.findViewById(R.id.tv_form_coupon_amount));
        cb_coupon_rule_agreement = ((CheckBox) hasViews.findViewById(R.id.cb_coupon_rule_agreement));
        // This view is both kept in a field and, below, given a click listener, so the base class
        // can change it while taps still reach clickPriceConfirm.
        btn_form_price_confirm = ((TextView) hasViews.findViewById(R.id.btn_form_price_confirm));
        ed_order_remark = ((EditText) hasViews.findViewById(R.id.ed_order_remark));
        {
            // The submit view is wired only here and is not kept in a field.
            View view = hasViews.findViewById(R.id.ed_form_booked_btn_2);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LessonFormActivity_.this.clicklessonSubmit();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_coupon_rule);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LessonFormActivity_.this.clickCouponRule();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_form_price_confirm);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LessonFormActivity_.this.clickPriceConfirm();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_coupon_agreement);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LessonFormActivity_.this.clickCouponAgreement();
                    }

                }
                );
            }
        }
        {
            // Looked up again instead of taken from ed_form_lesson_price; both refer to the same
            // view.
            final TextView view = ((TextView) hasViews.findViewById(R.id.ed_form_lesson_price));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {


                    // Only onTextChanged reacts. TextWatcher requires all three callbacks, so the
                    // other two are left empty.
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Fires on every change: each keystroke, paste or setText. That includes
                        // text the base class sets in afterViews, because the watcher is attached
                        // before afterViews runs. The text is not passed, so textChangePrice has
                        // to read the field itself.
                        LessonFormActivity_.this.textChangePrice();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                }
                );
            }
        }
        // Runs after every field, click listener and the watcher are in place.
        afterViews();
    }

}
