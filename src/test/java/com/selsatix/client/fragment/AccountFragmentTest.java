/*
 * Opens the main screen after a login, switches to the account tab and checks that its messages
 * entry starts SystemMessageActivity. The tab's view is found by scanning the fragment manager for
 * AccountFragment after the tab click.
 */
package com.selsatix.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.activity.MainActivity;
import com.selsatix.client.activity.Screens;
import com.selsatix.client.activity.SystemMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account tab of the main screen: its entry to the system messages. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    @Test
    public void theMessagesEntryOpensTheSystemMessages() throws Exception {
        Screens.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click comes before the scan, which looks for the account fragment among the
        // manager's fragments; if none is found, tab stays null.
        main.findViewById(R.id.tv_tab_account).performClick();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) {
                tab = f.getView();
            }
        }

        ((View) Screens.waitForText(tab, "消息").getParent()).performClick();

        // The start is read straight off the shadow with no wait, so the click has to start the
        // screen synchronously.
        assertEquals(SystemMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
