/*
 * Checks two actions on the system message list for seeded accounts that are logged in. Tapping a
 * message opens its link in the translucent browser, and deleting it removes it on the server.
 * Both tests wait for the message text to load before they act.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.selsatix.client.R;

import com.selsatix.client.request.request.ISystemMessageRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** System messages, as the account tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    @Test
    public void aMessageOpensItsLink() throws Exception {
        Screens.login("13800000001");
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        ((View) Screens.waitForText(activity.getWindow().getDecorView(), "欢迎").getParent()).performClick();

        // The tap lands on the parent of the text view, which is the row, and that row starts the
        // browser with the message link as its url extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslucentBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://app.kidsguide.example/m/agreements/user_protocol", next.getStringExtra("url"));
    }

    @Test
    public void deleteRemovesTheMessageOnTheServer() throws Exception {
        Screens.login("13800000003");
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        Screens.waitForText(activity.getWindow().getDecorView(), "欢迎");
        // findViewById returns the first delete button in the tree, which belongs to the loaded
        // message.
        activity.findViewById(R.id.tv_item_message_delete).performClick();

        // toBlocking().first() waits for the request's first answer, and await repeats the request
        // until the server's list is empty.
        assertTrue(Screens.await(() -> Screens.request(ISystemMessageRequest.class).getSystemMessages().toBlocking().first().isEmpty()));
    }
}
