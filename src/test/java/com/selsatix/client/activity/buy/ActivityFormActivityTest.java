/*
 * Tests the order form for activity id 1, started from a host activity. A filled form submits and
 * opens the order detail ready to pay. An untouched date picker yields the day it shows. An
 * account without a phone gets the send-code row and a counting button. Back asks for confirmation
 * before leaving. startForm builds the form and waits until the commodity type shows, which marks
 * the form data as loaded.
 */
package com.selsatix.client.activity.buy;

import static com.selsatix.client.activity.buy.BuyFlow.host;
import static com.selsatix.client.activity.buy.BuyFlow.idle;
import static com.selsatix.client.activity.buy.BuyFlow.next;
import static com.selsatix.client.activity.buy.BuyFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.utils.babymap.BabymapIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Filling an activity's order form (opened from a web page): commodities, date and user data. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFormActivityTest {

    private ActivityFormActivity startForm() throws InterruptedException {
        Activity browser = host();
        // Starts the form for activity id 1 and captures it from the host's started intents.
        BabymapIntent.startActivityFormActivity(browser, 1);
        Intent intent = shadowOf(browser).getNextStartedActivity();
        ActivityFormActivity form = Robolectric.buildActivity(ActivityFormActivity.class, intent).setup().get();
        TextView type = form.findViewById(R.id.tv_commodity_type);
        // The commodity type text stays empty until the form data arrives.
        waitUntil("shows the form", () -> type.getText().length() > 0);
        return form;
    }

    @Test
    public void aFilledFormOrdersAndOpensTheOrderToPay() throws Exception {
        BuyFlow.login("13800000001");
        ActivityFormActivity form = startForm();
        ListView commodities = form.findViewById(R.id.lv_form_commodity);
        // Adds one to the first commodity's count so the order is not empty.
        commodities.getChildAt(0).findViewById(R.id.tv_order_count_add).performClick();
        form.findViewById(R.id.layout_form_attend_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("参加活动日期", ((TextView) picker.findViewById(R.id.v_dialog_title)).getText().toString());
        ((DatePicker) picker.findViewById(R.id.picker)).updateDate(2030, 0, 5);
        // The date set above is 5 January 2030, because DatePicker months count from 0.
        picker.findViewById(R.id.v_dialog_date_confirm).performClick();
        ListView metas = form.findViewById(R.id.lv_form_usermeta);
        ((EditText) metas.getChildAt(0).findViewById(R.id.ed_item_meta_value)).setText("3岁");

        // The first user field was filled in above, and this click submits the order.
        form.findViewById(R.id.btn_submit_order).performClick();
        Intent next = next(form);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // order_pay set to true opens the detail in its paying mode.
        assertTrue(next.getBooleanExtra("order_pay", false));
    }

    @Test
    public void confirmingThePickerUnturnedTakesTheDayItOpensOn() throws Exception {
        BuyFlow.login("13800000001");
        ActivityFormActivity form = startForm();
        form.findViewById(R.id.layout_form_attend_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker date = picker.findViewById(R.id.picker);
        // DatePicker months count from 0, hence the +1: a picker on 2030, month 0, day 5 gives
        // 2030-01-05.
        String shown = String.format("%04d-%02d-%02d", date.getYear(), date.getMonth() + 1, date.getDayOfMonth());
        picker.findViewById(R.id.v_dialog_date_confirm).performClick();
        assertEquals(shown, ((TextView) form.findViewById(R.id.tv_form_attend_date)).getText().toString());
    }

    @Test
    public void anAccountWithoutAPhoneSendsACodeAndTheButtonCountsDown() throws Exception {
        // Logs in with a WeChat account that holds no phone number.
        BuyFlow.loginWeChat("wx-union-1004");
        ActivityFormActivity form = startForm();
        // The send-code row is visible for this account.
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_order_send_code).getVisibility());
        ((EditText) form.findViewById(R.id.ed_contacts_phone)).setText("13900000009");
        TextView send = form.findViewById(R.id.btn_find_send_code);
        send.performClick();
        // The button is disabled while the countdown runs.
        waitUntil("counts down", () -> !send.isEnabled());
        assertTrue(send.getText().toString().startsWith("重新发送("));
    }

    @Test
    public void backLeavesTheFormOnlyAfterConfirming() throws Exception {
        BuyFlow.login("13800000001");
        ActivityFormActivity form = startForm();
        // Back opens a confirm dialog instead of finishing at once.
        form.onBackPressed();
        assertFalse(form.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm's work runs on the main looper, so the looper is run before checking.
        idle();
        assertTrue(form.isFinishing());
    }
}
