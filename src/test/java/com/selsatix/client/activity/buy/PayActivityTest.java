/*
 * Covers PayActivity from the intent the order detail sends to the outcome of the Ping++ answer.
 * payByWeChat builds the pay screen, picks WeChat and presses pay. It then runs Ping++'s
 * PaymentActivity on the intent the pay screen started and hands that activity's result back to
 * the pay screen. Pingpp.answerForTest sets what Ping++ answers, and tearDown resets it to null.
 * So a test that sets no answer takes the failure path.
 */
package com.selsatix.client.activity.buy;

import static com.selsatix.client.activity.buy.BuyFlow.api;
import static com.selsatix.client.activity.buy.BuyFlow.host;
import static com.selsatix.client.activity.buy.BuyFlow.next;
import static com.selsatix.client.activity.buy.BuyFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.selsatix.client.R;
import com.selsatix.client.activity.PayActivity;
import com.selsatix.client.request.request.IActivityOrderRequest;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.library.buyactivity.model.AddOrderResponseModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying an order online: the channel, the Ping++ payment and what its answer leads to. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Without this reset a "success" answer would carry into a later test such as the failure
     * test, which relies on no answer being set.
     */
    @After
    public void tearDown() {
        Pingpp.answerForTest(null);
    }

    /** Opens the pay screen as the order detail does, and pays by WeChat. */
    private static PayActivity payByWeChat(AddOrderResponseModel order) throws Exception {
        Activity detail = host();
        // The total passed here is the 9900 of commerce 11, which the screen formats as ¥99.00
        // below.
        BabymapIntent.startPayActivity(detail, order.getOrderNumber(), order.getOrderModel().getTotal(), "亲子烘焙课");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("¥99.00", ((TextView) pay.findViewById(R.id.tv_pay_total)).getText().toString());
        // WeChat is chosen before the pay press, so the payment started next is for that channel.
        pay.findViewById(R.id.rb_pay_wx).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // Ping++ answers on its own screen; the system hands its result back to the pay screen.
        Intent payment = next(pay);
        // Built from the exact intent the pay screen started, so the result code and intent read
        // from its shadow are the ones Ping++ set for this payment.
        Activity answer = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        // receiveResult matches the intent to the earlier start for result and delivers the code
        // and data to the pay screen as the system would.
        shadowOf(pay).receiveResult(payment, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        return pay;
    }

    @Test
    public void aPaidPaymentMarksTheOrderPaidAndOpensTheSuccessScreen() throws Exception {
        BuyFlow.login("13800000002");
        AddOrderResponseModel order = BuyFlow.order(11, "13800000002");
        // "success" makes Ping++ answer as paid before the pay screen is opened.
        Pingpp.answerForTest("success");
        PayActivity pay = payByWeChat(order);
        // The success screen opens at once; the server's view of the order is checked separately
        // by polling.
        assertEquals(ActivityPaySuccessActivity.class.getName(), next(pay).getComponent().getClassName());
        waitUntil("the order is paid", () -> {
            try {
                // An error from this request counts as not yet paid and keeps the wait going; any
                // non-null answer ends it.
                return api(IActivityOrderRequest.class).requestPaySuccessedShareInfo(order.getOrderNumber())
                        .toBlocking().first() != null;
            } catch (RuntimeException unpaid) {
                return false;
            }
        });
    }

    @Test
    public void withoutPaymentItOnlyTellsOfTheFailure() throws Exception {
        BuyFlow.login("13800000002");
        PayActivity pay = payByWeChat(BuyFlow.order(11, "13800000002"));
        // With no answer set, the only visible effect is this toast; no further screen is started.
        assertEquals("支付失败:支付服务不可用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
