/*
 * Subclass of CustomerService that supplies its injected parts. The constructor and rebind store
 * the context into the inherited context field and register for view-change notification.
 * onViewChanged then looks up both views and attaches the click and long-click handlers. Until a
 * host triggers onViewChanged, the view fields stay null.
 */
package com.selsatix.client.service;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatix.client.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerService_
    extends CustomerService
    implements OnViewChangedListener
{

    private Context context_;

    private CustomerService_(Context context) {
        context_ = context;
        init_();
    }

    public static CustomerService_ getInstance_(Context context) {
        return new CustomerService_(context);
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        context = context_;
    }

    /**
     * Switches to a new context and registers again, so the next view change binds the views and
     * listeners anew.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_order_server_wechat = ((TextView) hasViews.findViewById(R.id.tv_order_server_wechat));
        iv_order_qcode = ((ImageView) hasViews.findViewById(R.id.iv_order_qcode));
        {
            View view = hasViews.findViewById(R.id.btn_save_qcode);
            // A layout without the save button is tolerated; the handler is simply not attached.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CustomerService_.this.clickSaveQcode();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_order_qcode);
            if (view!= null) {
                view.setOnLongClickListener(new View.OnLongClickListener() {


                    @Override
                    public boolean onLongClick(View view) {
                        CustomerService_.this.clickGoWechat();
                        // Returning true consumes the long press, so no ordinary click fires for
                        // it.
                        return true;
                    }

                }
                );
            }
        }
    }

}
