/*
 * Wires RegisterActivity to its layout and its services. The input and verify services are
 * injected before the base onCreate runs, and the layout is set afterwards. Setting the layout
 * triggers onViewChanged, which binds the view fields and attaches click and checked-change
 * listeners that forward to the base class's handlers. onViewChanged then calls afterViews. Every
 * setContentView overload sends that notification to the listener that init_ registered.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.service.InputService_;
import com.selsatix.client.service.VerifyService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does the injection, view binding and click wiring declared by the annotations on
 * RegisterActivity. The manifest and the callers use this class, not the base class.
 */
public final class RegisterActivity_ extends RegisterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its registered listener; each setContentView overload tells it the
     * views changed, which runs onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the static current one so the registration inside init_ lands on it;
        // the returned notifier is kept so it can be restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The services are already set here, so the base onCreate can use them; the view fields
        // stay null until setContentView below.
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations elsewhere from attaching to
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so afterViews runs only after the base onCreate has returned.
        setContentView(R.layout.activity_register);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whatever notifier is current, which onCreate has just made
        // onViewChangedNotifier_; calling init_ outside that swap would attach this listener
        // elsewhere.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputService = InputService_.getInstance_(this);
        verifyService = VerifyService_.getInstance_(this);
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
        // Each cast throws ClassCastException if the view under that id has another type; a
        // missing id leaves the field null without error.
        ed_username = ((EditText) hasViews.findViewById(R.id.ed_username));
        ed_password = ((EditText) hasViews.findViewById(R.id.ed_password));
        btn_mask_pwd = ((CheckBox) hasViews.findViewById(R.id.btn_mask_pwd));
        tv_find_pwd = ((TextView) hasViews.findViewById(R.id.tv_find_pwd));
        ed_find_code = ((EditText) hasViews.findViewById(R.id.ed_find_code));
        tv_input_error = ((TextView) hasViews.findViewById(R.id.tv_input_error));
        tv_input_code_error = ((TextView) hasViews.findViewById(R.id.tv_input_code_error));
        tv_input_pwd_error = ((TextView) hasViews.findViewById(R.id.tv_input_pwd_error));
        {
            View view = hasViews.findViewById(R.id.btn_user_agreement);
            // The listener is attached only when the id exists in the current layout, so a layout
            // without this button is skipped silently.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RegisterActivity_.this.clickUserAgreement();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_register);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RegisterActivity_.this.clickRegister();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_find_send_code);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RegisterActivity_.this.clickSendVerifyCode();
                    }

                }
                );
            }
        }
        {
            // This is the same view as btn_mask_pwd, looked up again as CompoundButton (the
            // supertype of CheckBox) to attach the checked-change listener.
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.btn_mask_pwd));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        RegisterActivity_.this.checkedMaskPassword(buttonView, isChecked);
                    }

                }
                );
            }
        }
        // Called last, so every field above is bound and every listener is attached when
        // afterViews starts.
        afterViews();
    }

}
