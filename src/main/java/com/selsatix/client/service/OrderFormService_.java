/*
 * Subclass of OrderFormService that supplies its dependencies and view bindings for a given
 * Context. Construction through getInstance_ or rebind runs init_, which registers the object with
 * OnViewChangedNotifier and fills the context, inputService, sp and verifyService fields. When a
 * view holder later calls onViewChanged, it looks up the baby name, phone, contact name and code
 * fields plus the send-code layout, and hooks the send-code button to clickSendCode.
 * setCacheContactsInfo is routed through a main-looper Handler, so the parent logic runs on the UI
 * thread.
 */
package com.selsatix.client.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.selsatix.client.R;
import com.selsatix.client.util.babymap.BabymapSharedPreferences_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderFormService_
    extends OrderFormService
    implements OnViewChangedListener
{

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private Context context_;

    private OrderFormService_(Context context) {
        context_ = context;
        init_();
    }

    public static OrderFormService_ getInstance_(Context context) {
        return new OrderFormService_(context);
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        context = context_;
        inputService = InputService_.getInstance_(context_);
        sp = BabymapSharedPreferences_.getInstance_(context_);
        verifyService = VerifyService_.getInstance_(context_);
    }

    /**
     * Swaps the context and reruns init_, which calls registerOnViewChangedListener again and
     * builds new service instances from the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void setCacheContactsInfo(final String userName, final String phoneNumber) {
        // Returns at once; the parent method runs later on the main thread, so callers must not
        // expect the cached contact data to be set on return.
        handler_ .post(new Runnable() {


            @Override
            public void run() {
                OrderFormService_.super.setCacheContactsInfo(userName, phoneNumber);
            }


        });
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ed_contacts_baby_name = ((EditText) hasViews.findViewById(R.id.ed_contacts_baby_name));
        ed_contacts_phone = ((EditText) hasViews.findViewById(R.id.ed_contacts_phone));
        ed_contacts_name = ((EditText) hasViews.findViewById(R.id.ed_contacts_name));
        ed_order_form_code = ((EditText) hasViews.findViewById(R.id.ed_order_form_code));
        layout_order_send_code = hasViews.findViewById(R.id.layout_order_send_code);
        {
            View view = hasViews.findViewById(R.id.btn_order_send_code);
            // The button can be absent from the current layout; then no listener is set and clicks
            // never reach clickSendCode.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        clickSendCode();
                    }


                });
            }
        }
    }

}
