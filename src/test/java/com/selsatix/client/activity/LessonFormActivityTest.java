/*
 * Robolectric tests for ordering a lesson through its form. The shared helper orderLesson fills
 * the form, confirms the price, accepts the rules and books, then returns the order-detail intent
 * the form starts. Another test file may call it. One test opens that order detail. The other
 * first redeems vouchers, checks the discounted total the form shows, then reads the placed order
 * from the API to check its discount and total.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.model.library.VoucherDescriptionModel;
import com.selsatix.client.request.CouponRequest;
import com.selsatix.client.request.request.IActivityOrderRequest;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.volley.OnResponseListener;
import com.selsatix.library.buyactivity.model.OrderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Order a lesson with vouchers: the order opens in the order detail. */
@RunWith(RobolectricTestRunner.class)
public class LessonFormActivityTest {

    /** Fills in and sends the lesson form as the logged-in user; gives the order detail's intent. */
    static Intent orderLesson() throws Exception {
        // The caller must have logged in already; the form is opened fresh for each order.
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.ed_contacts_name)).setText("小雨妈妈");
        ((EditText) form.findViewById(R.id.ed_form_lesson_price)).setText("1200");
        // The price is confirmed before booking, and the agreement box is ticked, because a
        // changed price asks for confirmation again.
        form.findViewById(R.id.btn_form_price_confirm).performClick();
        ((CheckBox) form.findViewById(R.id.cb_coupon_rule_agreement)).setChecked(true);
        form.findViewById(R.id.ed_form_booked_btn_2).performClick();
        // Once the form closes, the next intent it started is the order detail's.
        ShopSupport.waitUntil("ordered", form::isFinishing);
        return ShopSupport.next(form);
    }

    /**
     * Starts the form the way the app does for lesson 1, then waits until the form shows 小脚丫早教,
     * which means the lesson's data has loaded.
     */
    private static Activity openForm() throws Exception {
        Activity host = ShopSupport.host();
        BabymapIntentService.startLessonFormActivity(host, 1);
        Activity form = Robolectric.buildActivity(LessonFormActivity_.class, ShopSupport.next(host)).setup().get();
        ShopSupport.waitUntil("form loaded", () -> ShopSupport.hasText(form.getWindow().getDecorView(), "小脚丫早教"));
        return form;
    }

    @Test
    public void anOrderedLessonOpensItsOrderDetail() throws Exception {
        ShopSupport.login("13800000001");
        // orderLesson needs the login above.
        Intent detail = orderLesson();
        assertEquals(OrderDetailActivity_.class.getName(), detail.getComponent().getClassName());
        Activity order = Robolectric.buildActivity(OrderDetailActivity_.class, detail).setup().get();
        // The order detail must show the order number that its intent carried.
        ShopSupport.waitUntil("shows the order", () -> ShopSupport.hasText(order.getWindow().getDecorView(),
                detail.getStringExtra("order_number")));
    }

    @Test
    public void theOrderCarriesTheVouchersThatTheFormRedeems() throws Exception {
        // A different account is used here, so the vouchers redeemed below belong only to this
        // order's user.
        ShopSupport.login("13800000002");
        // three 50 yuan vouchers, under the lesson's cap of 200 yuan
        boolean[] redeemed = {false};
        // Redeems the code BABY2026 through the request API; only the success callback sets the
        // flag that the wait below polls.
        CouponRequest.verifyCouponInviteCode(ShopSupport.host(), "BABY2026", new OnResponseListener<VoucherDescriptionModel>() {
            @Override
            public void onResponseSuccess(VoucherDescriptionModel data) {
                redeemed[0] = true;
            }
        });
        ShopSupport.waitUntil("vouchers", () -> redeemed[0]);

        // the confirmed price shows less the vouchers redeemed, and a changed price asks for confirmation again
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.ed_form_lesson_price)).setText("1200");
        form.findViewById(R.id.btn_form_price_confirm).performClick();
        // 1200 less three vouchers of 50 gives 1050, shown as ¥1050.00.
        assertEquals("¥1050.00", ((TextView) form.findViewById(R.id.tv_lesson_form_total)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_form_lesson_price)).setText("1300");
        assertEquals(View.GONE, form.findViewById(R.id.layout_form_coupon).getVisibility());

        // orderLesson opens a second, fresh form and places the order from it; the form above was
        // only used to check the price display.
        String number = orderLesson().getStringExtra("order_number");
        OrderModel order = Screens.request(IActivityOrderRequest.class).requestOrderDetail(number).toBlocking().first();
        // Order amounts are in hundredths of a yuan: 150 yuan of vouchers is 15000, and 1200 yuan
        // is 120000, so the total is 105000.
        assertEquals(15000, order.getTotalDiscount());
        assertEquals(120000 - 15000, order.getTotal());
    }
}
