/*
 * Fills in the older activity order form, opened by the intent service with 2 as its argument. It
 * waits for a commodity row, names the contact, keeps the first date the picker offers, raises the
 * first commodity's count and fills the first asked detail. Submitting must finish the form, show
 * the success toast and start the order detail screen.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.service.BabymapIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old activity order form: a date, a quantity and the asked details make an order. */
@RunWith(RobolectricTestRunner.class)
public class OrderFormActivityTest {

    @Test
    public void aFilledInFormOpensTheNewOrder() throws Exception {
        ShopSupport.login("13800000003");
        Activity host = ShopSupport.host();
        BabymapIntentService.startOrderFormActivity(host, 2);
        Activity form = Robolectric.buildActivity(OrderFormActivity_.class, ShopSupport.next(host)).setup().get();
        ListView commodities = form.findViewById(R.id.lv_form_commodity);
        // The returned position is not used. The call makes sure the commodity row is present
        // before the form is filled in.
        ShopSupport.rowOf(commodities, "一大一小");
        ((EditText) form.findViewById(R.id.ed_contacts_name)).setText("朵朵妈妈");

        // the first open day, as the picker first shows it
        form.findViewById(R.id.ll_from_attend_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_date_confirm).performClick();
        assertEquals("2029-12-28", ((TextView) form.findViewById(R.id.tv_form_attend_date)).getText().toString());
        // The plus button of the first commodity row gives the order a quantity to buy.
        commodities.getAdapter().getView(0, null, commodities).findViewById(R.id.tv_order_count_add).performClick();
        ListView metas = form.findViewById(R.id.lv_form_usermeta);
        ((EditText) metas.getAdapter().getView(0, null, metas).findViewById(R.id.ed_item_meta_value)).setText("4岁");
        form.findViewById(R.id.btn_submit_order).performClick();

        // The form finishes once the order is made, so the toast and intent checks below run after
        // the server's answer.
        ShopSupport.waitUntil("ordered", form::isFinishing);
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        Intent detail = ShopSupport.next(form);
        assertEquals(OrderDetailActivity_.class.getName(), detail.getComponent().getClassName());
    }
}
