/*
 * Logs in, opens pin 104 and chooses the report item from the pin's menu. It then picks a reason
 * by its text and submits with the title bar's right button, expecting a success toast and the
 * report screen closing.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.PinScreens.login;
import static com.selsatix.client.activity.PinScreens.next;
import static com.selsatix.client.activity.PinScreens.openPin;
import static com.selsatix.client.activity.PinScreens.pickMenu;
import static com.selsatix.client.activity.PinScreens.waitFor;
import static com.selsatix.client.activity.PinScreens.waitForText;
import static org.junit.Assert.assertTrue;

import com.selsatix.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reporting a pin from its menu. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void reportsTheChosenReason() throws Exception {
        login("13800000001");
        PinDetailActivity pin = openPin("104", "乐乐在动物园");
        pickMenu(pin, R.string.label_pin_report);
        ReportActivity report = next(pin, ReportActivity.class);
        waitForText(report, "谣言").performClick();
        report.findViewById(R.id.tv_activity_right).performClick();
        // The report is submitted asynchronously, so the test polls for the success toast before
        // asserting the screen has finished.
        waitFor("report toast", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(report.isFinishing());
    }
}
