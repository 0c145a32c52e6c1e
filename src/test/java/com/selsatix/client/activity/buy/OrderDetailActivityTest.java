/*
 * Drives OrderDetailActivity through three cases: opened by order number alone, opened with the
 * order model to be paid, and torn down unpaid from a form. Each test logs in with a seed phone
 * and orders commerce 11 through BuyFlow.order. It then builds the detail from the intent that
 * BabymapIntent.startOrderDetailActivity records on the starting activity. The order text and the
 * payment check settle only later, so the tests poll with BuyFlow.waitUntil.
 */
package com.selsatix.client.activity.buy;

import static com.selsatix.client.activity.buy.BuyFlow.api;
import static com.selsatix.client.activity.buy.BuyFlow.host;
import static com.selsatix.client.activity.buy.BuyFlow.next;
import static com.selsatix.client.activity.buy.BuyFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.activity.PayActivity;
import com.selsatix.client.activity.TranslucentBrowserActivity;
import com.selsatix.client.request.request.IPaymentRequest;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.library.buyactivity.model.AddOrderResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The order detail of the buy flow: loaded by number, or handed on by the form to be paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * The launcher call only records an intent on the starting activity's shadow;
     * getNextStartedActivity takes it back and feeds it to a set-up controller. A null order
     * passes a null model, so only the number identifies the order. The caller gets the controller
     * to drive later lifecycle steps.
     */
    private static ActivityController<OrderDetailActivity> start(Activity from, String number, AddOrderResponseModel order, boolean pay) {
        BabymapIntent.startOrderDetailActivity(from, number, order == null ? null : order.getOrderModel(), pay);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
    }

    @Test
    public void openedByNumberItShowsTheOrderAndItsActivityPage() throws Exception {
        // Both tests of this class order on this phone, so together they take the two places an
        // account may hold.
        BuyFlow.login("13800000003");
        String number = BuyFlow.order(11, "13800000003").getOrderNumber();
        // Without a model and with pay false, the shown number can only come from a load by
        // number, which the wait below covers.
        OrderDetailActivity detail = start(host(), number, null, false).get();
        TextView shown = detail.findViewById(R.id.tv_order_number);
        // contentEquals compares the CharSequence from getText directly, so styled or spannable
        // text still matches.
        waitUntil("shows the order", () -> number.contentEquals(shown.getText()));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_start_pay).getVisibility());
        // The discount text's parent is the whole row; with no discount on this order the row is
        // hidden, not just its text.
        assertEquals("no discount, no discount row", View.GONE,
                ((View) detail.findViewById(R.id.tv_order_discount).getParent()).getVisibility());

        // The click may start the browser screen only after other work, so next waits for it
        // instead of reading the shadow once.
        detail.findViewById(R.id.layout_order_activity_info).performClick();
        assertEquals(TranslucentBrowserActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    @Test
    public void payOpensThePayScreenWithTheTotal() throws Exception {
        BuyFlow.login("13800000003");
        AddOrderResponseModel order = BuyFlow.order(11, "13800000003");
        // pay is true and the model is handed on, as the form does.
        OrderDetailActivity detail = start(host(), order.getOrderNumber(), order, true).get();
        detail.findViewById(R.id.btn_start_pay).performClick();
        Intent pay = next(detail);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // 9900 is in hundredths: PayActivityTest shows the same order total as ¥99.00.
        assertEquals(9900, pay.getIntExtra("order_total", 0));
    }

    @Test
    public void leavingAnOrderUnpaidExpiresItThroughTheForm() throws Exception {
        BuyFlow.login("13800000001");
        // The form, opened for activity 1, is the screen that starts the detail here, so the
        // expiry runs with the form still alive.
        Activity form = Robolectric.buildActivity(ActivityFormActivity.class,
                new Intent().putExtra("activity_id", 1)).setup().get();
        AddOrderResponseModel order = BuyFlow.order(11, "13800000001");
        // The detail goes through pause, stop and destroy without any pay click.
        start(form, order.getOrderNumber(), order, true).pause().stop().destroy();
        // The order counts as expired once a WeChat ("wx") transaction request for it fails; a
        // normal answer means it is still payable and the wait goes on.
        waitUntil("the order can no longer be paid", () -> {
            try {
                // toBlocking().first() rethrows a request error as a RuntimeException, which is
                // what the catch turns into true.
                api(IPaymentRequest.class).requestPaymentTransaction(order.getOrderNumber(), "wx").toBlocking().first();
                return false;
            } catch (RuntimeException expired) {
                return true;
            }
        });
    }
}
