/*
 * Covers the older order detail screen and the order list that leads to it. unpaidOrder places a
 * fresh lesson order through the lesson form test, builds the detail screen from the returned
 * intent and waits until the order number shows. The pay and cancel tests start from that screen.
 * The other two tests open the detail screen and the list through the intent service from a blank
 * host activity.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.service.BabymapIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old order detail (pay or cancel an unpaid order) and my orders by type that lead to it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * Each call places a new order, so no two tests act on the same one. The account is logged in
     * before ordering so the order belongs to it.
     */
    private Activity unpaidOrder() throws Exception {
        ShopSupport.login("13800000003");
        Intent detail = LessonFormActivityTest.orderLesson();
        Activity order = Robolectric.buildActivity(OrderDetailActivity_.class, detail).setup().get();
        // The order number appearing on screen shows that the detail request has answered, so the
        // buttons act on a loaded order.
        ShopSupport.waitUntil("shows the order", () -> ShopSupport.hasText(order.getWindow().getDecorView(),
                detail.getStringExtra("order_number")));
        return order;
    }

    @Test
    public void payOpensThePaymentForTheOrder() throws Exception {
        Activity order = unpaidOrder();
        order.findViewById(R.id.btn_start_pay).performClick();
        // Payment is started for a result, so it is read from the for-result queue, where both the
        // target screen and the request code can be checked.
        ShadowActivity.IntentForResult pay = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(PayActivity_.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(101, pay.requestCode);
    }

    @Test
    public void aNewOrderOpenedToPayStartsItsPayment() throws Exception {
        ShopSupport.login("13800000003");
        String number = LessonFormActivityTest.orderLesson().getStringExtra("order_number");
        Activity host = ShopSupport.host();
        // With the last argument true, the test expects the screen to start payment by itself once
        // the order loads, with no tap.
        BabymapIntentService.startOrderDetailActivity(host, number, true);
        Activity order = Robolectric.buildActivity(OrderDetailActivity_.class, ShopSupport.next(host)).setup().get();
        // Peeking leaves the intent queued, so the get on the next line can still read it.
        ShopSupport.waitUntil("pay started", () -> PayActivity_.class.getName().equals(
                shadowOf(order).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent pay = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity_.class.getName(), pay.getComponent().getClassName());
        // The payment carries the title of the lesson that the form ordered.
        assertEquals("小脚丫早教", pay.getStringExtra("order_title"));
    }

    @Test
    public void cancelAfterConfirmingCancelsTheOrder() throws Exception {
        Activity order = unpaidOrder();
        order.findViewById(R.id.btn_start_cancel).performClick();
        // The cancel button opens a confirm dialog, and the cancel request follows that dialog's
        // confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The result is seen only through the toast text, so the wait polls the latest toast until
        // it matches.
        ShopSupport.waitUntil("cancelled", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myLessonOrdersOpenTheirDetail() throws Exception {
        ShopSupport.login("13800000001");
        String number = LessonFormActivityTest.orderLesson().getStringExtra("order_number");
        Activity host = ShopSupport.host();
        // The title and the LESSON type open the order list filtered to lesson orders, where the
        // newly placed order should appear.
        BabymapIntentService.startAccountOrderActivity(host, "课程订单", "LESSON");
        Activity orders = Robolectric.buildActivity(AccountOrderActivity_.class, ShopSupport.next(host)).setup().get();
        // The pull-to-refresh view wraps the real ListView, whose adapter builds the rows.
        ListView list = ((PullRefreshListView) orders.findViewById(R.id.listview)).getRefreshableView();
        int position = ShopSupport.rowOf(list, number);
        // The row is built straight from the adapter instead of being found on screen, so the
        // click works even when the row is not laid out.
        View row = list.getAdapter().getView(position, null, list);
        // The click goes to the row's content layout, which carries the handler that opens the
        // order.
        row.findViewById(R.id.layout_item_content).performClick();
        assertEquals(number, ShopSupport.next(orders).getStringExtra("order_number"));
    }
}
