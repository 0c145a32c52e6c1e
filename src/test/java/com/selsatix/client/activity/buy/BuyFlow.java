package com.selsatix.client.activity.buy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.selsatix.client.activity.Screens;
import com.selsatix.client.request.request.IActivityOrderRequest;
import com.selsatix.library.buyactivity.model.AddOrderResponseModel;
import com.selsatix.library.buyactivity.model.IdKeyValueModel;
import com.selsatix.library.buyactivity.model.NewOrderModel;
import com.selsatix.library.buyactivity.model.SingleCommerceTryToOrderModel;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;


/**
 * Shared steps of the buy flow tests: log in against the server stand-in, order the seed's
 * activity 1 as its form does, start screens from a host, and wait for the server's answers.
 * Each seed account may hold two places of the activity, so the tests share them out.
 */
final class BuyFlow {

    private BuyFlow() {
    }

    static void login(String phone) throws Exception {
        Screens.login(phone);
    }

    static void loginWeChat(String unionId) throws Exception {
        Screens.loginWeChat(unionId);
    }

    static <T> T api(Class<T> api) {
        return Screens.request(api);
    }

    /** Orders one of the commerce (11: paid, 12: free for VIPs) of activity 1 on its first day. */
    static AddOrderResponseModel order(long commerceId, String phone) {
        SingleCommerceTryToOrderModel commerce = new SingleCommerceTryToOrderModel();
        commerce.setCommerceId(commerceId);
        commerce.setReserveNumber(1);
        IdKeyValueModel age = new IdKeyValueModel();
        age.setKey(1);
        age.setValue("3岁");
        NewOrderModel order = new NewOrderModel();
        order.setActivityId(1);
        order.setName("测试");
        order.setPhoneNumber(phone);
        order.setAttendTimeSlot(1893117600000L);
        order.setUserMetaInputs(Collections.singletonList(age));
        order.setCommerceTryToReserve(Collections.singletonList(commerce));
        return api(IActivityOrderRequest.class).requestAddOrder(order).toBlocking().first();
    }

    /** A screen to start others from, as the app's own screens do. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }

    /** Waits for the next activity that this one starts. */
    static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("starts a screen", () -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
