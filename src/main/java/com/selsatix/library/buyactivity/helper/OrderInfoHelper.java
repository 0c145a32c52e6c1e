/*
 * Keeps the title, address and date TextViews found inside the given activity-info layout and
 * fills all three in one bindData call.
 */
package com.selsatix.library.buyactivity.helper;

import android.view.View;
import android.widget.TextView;

import com.selsatix.library.buyactivity.R;

public class OrderInfoHelper {
    TextView tv_order_activity_title;
    TextView tv_order_activity_address;
    TextView tv_order_activity_date;

    public OrderInfoHelper(View layout_order_activity_info) {
        tv_order_activity_title = (TextView) layout_order_activity_info.findViewById(R.id.tv_order_activity_title);
        tv_order_activity_address = (TextView) layout_order_activity_info.findViewById(R.id.tv_order_activity_address);
        tv_order_activity_date = (TextView) layout_order_activity_info.findViewById(R.id.tv_order_activity_date);
    }

    /**
     * Each argument goes to its TextView unchanged, with no formatting.
     */
    public void bindData(String title, String address, String date) {
        tv_order_activity_title.setText(title);
        tv_order_activity_address.setText(address);
        tv_order_activity_date.setText(date);
    }
}
