/*
 * Concrete subclass of OrderDetailActivity that does the wiring its annotations describe. onCreate
 * makes its own notifier current around init_, which fetches the two service beans and calls
 * afterInject; it then sets the layout. Each setContentView override notifies onViewChanged, which
 * binds every view field by id, attaches the click and long-click listeners, and calls afterViews
 * last. IntentBuilder_ builds the launching intent from a Context or either fragment type. When
 * started for a result, it goes through the fragment if one was given.
 */
package com.selsatix.client.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.service.DialogService_;
import com.selsatix.client.service.VerifyService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailActivity_ extends OrderDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifications from this notifier reach only listeners registered while it was current, which
     * here means the registration in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround init_ so that its registerOnViewChangedListener call attaches
        // this activity to onViewChangedNotifier_. Restoring the previous notifier afterwards
        // leaves later registrations elsewhere unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate and goes through the override below, so views are
        // bound and afterViews runs at this point.
        setContentView(R.layout.activity_order_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both beans are assigned before afterInject registers with EventBus, so the services
        // exist before any event or timer can use them.
        verifyService = VerifyService_.getInstance_(this);
        dialogService = DialogService_.getInstance_(this);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every form of setContentView re-runs the binding, so replacing the content refreshes all
        // view references and listeners.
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

    public static OrderDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new OrderDetailActivity_ .IntentBuilder_(context);
    }

    public static OrderDetailActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new OrderDetailActivity_ .IntentBuilder_(fragment);
    }

    public static OrderDetailActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new OrderDetailActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields declared as plain View need no cast; the others are cast to their declared widget
        // types.
        layout_order_attend_date = hasViews.findViewById(R.id.layout_order_attend_date);
        tv_order_user_name = ((TextView) hasViews.findViewById(R.id.tv_order_user_name));
        layout_order_commodity = hasViews.findViewById(R.id.layout_order_commodity);
        tv_order_status = ((TextView) hasViews.findViewById(R.id.tv_order_status));
        tv_order_attend_date = ((TextView) hasViews.findViewById(R.id.tv_order_attend_date));
        layout_order_activity = hasViews.findViewById(R.id.layout_order_activity);
        tv_order_remark = ((TextView) hasViews.findViewById(R.id.tv_order_remark));
        layout_user_meta = hasViews.findViewById(R.id.layout_user_meta);
        iv_order_arrow = hasViews.findViewById(R.id.iv_order_arrow);
        tv_order_activity_title = ((TextView) hasViews.findViewById(R.id.tv_order_activity_title));
        tv_order_countdown = ((TextView) hasViews.findViewById(R.id.tv_order_countdown));
        tv_order_phone = ((TextView) hasViews.findViewById(R.id.tv_order_phone));
        tv_order_org_price = ((TextView) hasViews.findViewById(R.id.tv_order_org_price));
        btn_start_cancel = ((Button) hasViews.findViewById(R.id.btn_start_cancel));
        tv_order_discount = ((TextView) hasViews.findViewById(R.id.tv_order_discount));
        tv_order_number = ((TextView) hasViews.findViewById(R.id.tv_order_number));
        lv_user_meta = ((ListView) hasViews.findViewById(R.id.lv_user_meta));
        layout_order_notes = ((LinearLayout) hasViews.findViewById(R.id.layout_order_notes));
        layout_order_remark = hasViews.findViewById(R.id.layout_order_remark);
        tv_order_total = ((TextView) hasViews.findViewById(R.id.tv_order_total));
        tv_order_pay_type = ((TextView) hasViews.findViewById(R.id.tv_order_pay_type));
        tv_order_sum_price = ((TextView) hasViews.findViewById(R.id.tv_order_sum_price));
        tv_order_create_time = ((TextView) hasViews.findViewById(R.id.tv_order_create_time));
        btn_start_pay = ((Button) hasViews.findViewById(R.id.btn_start_pay));
        sv_order_detail = ((ScrollView) hasViews.findViewById(R.id.sv_order_detail));
        layout_order_pay_type = hasViews.findViewById(R.id.layout_order_pay_type);
        lv_order_commodity = ((ListView) hasViews.findViewById(R.id.lv_order_commodity));
        {
            View view = hasViews.findViewById(R.id.btn_start_cancel);
            // A layout without this id gets no listener and no error.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderDetailActivity_.this.clickStartCancel();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_start_pay);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderDetailActivity_.this.clickStartPay();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_order_activity);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderDetailActivity_.this.clickOrderActivity();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_order_activity_title);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderDetailActivity_.this.clickActivityTitle();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_order_activity_title);
            if (view!= null) {
                view.setOnLongClickListener(new View.OnLongClickListener() {


                    @Override
                    public boolean onLongClick(View view) {
                        OrderDetailActivity_.this.longClickActivityTitle();
                        // Returning true consumes the long press, so the title's click handler
                        // does not also fire after it.
                        return true;
                    }

                }
                );
            }
        }
        // afterViews runs last because it starts the load, whose callback writes to the fields and
        // relies on the listeners bound above.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderDetailActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, chosen by the constructor used; both stay null
         * for the Context constructor.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, OrderDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OrderDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), OrderDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is checked first, then the platform fragment, and otherwise the
            // builder's own context starts the activity. Starting through a fragment sends the
            // result to that fragment rather than to its activity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode);
                } else {
                    super.startForResult(requestCode);
                }
            }
        }

    }

}
