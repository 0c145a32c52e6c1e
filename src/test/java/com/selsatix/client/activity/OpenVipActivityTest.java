/*
 * Walks through the VIP upgrade. The intent service opens the upgrade screen from a blank host,
 * the upgrade button leads to sharing, and once the stored account level turns VIP the success
 * screen is started. The success screen's link must then start the VIP activity list.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.selsatix.client.BabymapApplication;
import com.selsatix.client.R;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.service.BabymapIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Become VIP by sharing; the success screen leads to the VIP activities. */
@RunWith(RobolectricTestRunner.class)
public class OpenVipActivityTest {

    @Test
    public void sharingMakesTheAccountVipAndLeadsToTheVipActivities() throws Exception {
        ShopSupport.login("13800000003");
        // WeChat is installed before the screen is built so the share step has an app to target.
        ShopSupport.installWeChat();
        Activity host = ShopSupport.host();
        BabymapIntentService.startOpenVipActivity(host, null);
        Activity screen = Robolectric.buildActivity(OpenVipActivity_.class, ShopSupport.next(host)).setup().get();

        screen.findViewById(R.id.btn_open_vip).performClick();
        ShopSupport.share(0);
        // The level is polled from the stored account info because it changes only after the
        // server has answered, not at the click.
        ShopSupport.waitUntil("VIP", () -> BabymapApplication.getInstance().getSp().getAccountInfo().getLevel()
                == AccountProfileModel.LevelEnum.VIP);
        assertEquals(VipSuccessActivity_.class.getName(), ShopSupport.next(screen).getComponent().getClassName());

        // The success screen is built on its own, without the intent that started it, so only its
        // link's target is checked.
        Activity success = Robolectric.buildActivity(VipSuccessActivity_.class).setup().get();
        success.findViewById(R.id.tv_vip_activity).performClick();
        assertEquals(VipListActivity_.class.getName(), ShopSupport.next(success).getComponent().getClassName());
    }
}
