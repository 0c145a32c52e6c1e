/*
 * Builds the open-VIP screen at runtime. onCreate makes this instance's notifier current,
 * registers itself and injects inputService, verifyService and sp, then runs the base onCreate and
 * sets the layout. onViewChanged binds two sections, the open button, two text fields, the
 * agreement checkbox and two error labels. It then wires four click targets to handler methods and
 * finishes with afterViews, so all of them are in place first.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.service.InputService_;
import com.selsatix.client.service.VerifyService_;
import com.selsatix.client.util.babymap.BabymapSharedPreferences_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * OpenVipActivity. The manifest and the callers use this class, not the base class.
 */
public final class OpenVipActivity_ extends OpenVipActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // All three beans are set before the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This overridden setContentView call is what triggers onViewChanged.
        setContentView(R.layout.activity_open_vip);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputService = InputService_.getInstance_(this);
        verifyService = VerifyService_.getInstance_(this);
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
        // These two sections are kept as plain Views, so only View methods can be called on them
        // without a cast.
        layout_vip_edit = hasViews.findViewById(R.id.layout_vip_edit);
        layout_vip_share = hasViews.findViewById(R.id.layout_vip_share);
        btn_open_vip = ((Button) hasViews.findViewById(R.id.btn_open_vip));
        ed_username = ((EditText) hasViews.findViewById(R.id.ed_username));
        ed_find_code = ((EditText) hasViews.findViewById(R.id.ed_find_code));
        cb_user_agreement = ((CheckBox) hasViews.findViewById(R.id.cb_user_agreement));
        tv_input_code_error = ((TextView) hasViews.findViewById(R.id.tv_input_code_error));
        tv_input_error = ((TextView) hasViews.findViewById(R.id.tv_input_error));
        {
            // btn_open_vip is both stored and wired, and its tap goes to clickVipShare.
            View view = hasViews.findViewById(R.id.btn_open_vip);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OpenVipActivity_.this.clickVipShare();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.cb_user_agreement);
            if (view!= null) {
                // This is a click listener on a CheckBox, so clickUserAgreement runs only on taps.
                // The platform toggles the checked state before onClick, so the handler reads the
                // new state; changing the state in code does not call it.
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OpenVipActivity_.this.clickUserAgreement();
                    }

                }
                );
            }
        }
        {
            // btn_send_code and btn_next only get listeners and are never stored; a missing id
            // means the matching handler is never called.
            View view = hasViews.findViewById(R.id.btn_send_code);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OpenVipActivity_.this.clickSendCode();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_next);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OpenVipActivity_.this.clickNext();
                    }

                }
                );
            }
        }
        // afterViews is called last, so it can use every bound field and every wired view.
        afterViews();
    }

}
