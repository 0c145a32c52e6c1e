/*
 * Books trial lessons through BespeakFormActivity_, opened by
 * BabymapIntentService.startBespeakFormActivity, and looks for each booking in
 * AccountBespeakActivity_. The first test reaches the list through the success page's button. The
 * second opens the list directly, cancels the booking from its row, and reopens the list to see
 * the cancelled status. Each test finds its booking by the remark it typed, and the two tests log
 * in with different phone numbers.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.service.BabymapIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Book a trial lesson, then find it under my trial bookings. */
@RunWith(RobolectricTestRunner.class)
public class BespeakFormActivityTest {

    @Test
    public void aBookingIsListedUnderMyTrialBookings() throws Exception {
        ShopSupport.login("13800000002");
        Activity host = ShopSupport.host();
        BabymapIntentService.startBespeakFormActivity(host, 7);
        Activity form = Robolectric.buildActivity(BespeakFormActivity_.class, ShopSupport.next(host)).setup().get();
        ((EditText) form.findViewById(R.id.ed_contacts_baby_name)).setText("乐乐");
        ((EditText) form.findViewById(R.id.ed_bespeak_remark)).setText("周六上午");
        form.findViewById(R.id.btn_bespeak_submit).performClick();
        // The wait keys on the form finishing after submit; the success intent is read only after
        // that.
        ShopSupport.waitUntil("booked", form::isFinishing);

        Intent success = ShopSupport.next(form);
        assertEquals(BespeakSuccessActivity_.class.getName(), success.getComponent().getClassName());
        Activity done = Robolectric.buildActivity(BespeakSuccessActivity_.class, success).setup().get();
        done.findViewById(R.id.btn_bron).performClick();
        Intent mine = ShopSupport.next(done);
        assertEquals(AccountBespeakActivity_.class.getName(), mine.getComponent().getClassName());
        Activity bookings = Robolectric.buildActivity(AccountBespeakActivity_.class, mine).setup().get();
        // The remark is the search text because it marks this booking among any others in the
        // list.
        ShopSupport.rowOf(((PullRefreshListView) bookings.findViewById(R.id.listview)).getRefreshableView(), "周六上午");
    }

    @Test
    public void aCancelledBookingShowsAsCancelled() throws Exception {
        ShopSupport.login("13800000001");
        Activity host = ShopSupport.host();
        BabymapIntentService.startBespeakFormActivity(host, 8);
        Activity form = Robolectric.buildActivity(BespeakFormActivity_.class, ShopSupport.next(host)).setup().get();
        ((EditText) form.findViewById(R.id.ed_contacts_baby_name)).setText("小雨");
        ((EditText) form.findViewById(R.id.ed_bespeak_remark)).setText("想换时间");
        form.findViewById(R.id.btn_bespeak_submit).performClick();
        ShopSupport.waitUntil("booked", form::isFinishing);

        Activity bookings = Robolectric.buildActivity(AccountBespeakActivity_.class).setup().get();
        ListView list = ((PullRefreshListView) bookings.findViewById(R.id.listview)).getRefreshableView();
        int position = ShopSupport.rowOf(list, "想换时间");
        // The row view is built from the adapter so its cancel button can be reached whatever the
        // list has laid out.
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(R.id.tv_bespeak_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The wait polls for the cancel toast before the list is opened again.
        ShopSupport.waitUntil("cancelled", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh list screen loads the bookings again, so the status checked comes from the
        // reloaded data, not from the row that was tapped.
        Activity again = Robolectric.buildActivity(AccountBespeakActivity_.class).setup().get();
        ListView now = ((PullRefreshListView) again.findViewById(R.id.listview)).getRefreshableView();
        position = ShopSupport.rowOf(now, "想换时间");
        row = now.getAdapter().getView(position, null, now);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_bespeak_status_cancel).getVisibility());
    }
}
