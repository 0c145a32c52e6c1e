/*
 * Exercises the notifications screen with one notification created in setUp. One account comments
 * on a pin through the request interface, then a second account logs in and the screen is built
 * for it. Each test first waits for that notification's row, since rows arrive from the server
 * only after the activity is set up.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.R;
import com.selsatix.client.request.request.INotificationRequest;
import com.selsatix.client.request.request.IPinRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notifications, as the home tab's badge opens them: 乐乐爸爸 comments on 朵朵妈妈's pin. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private NotificationActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        // The comment is sent as the first account before the second one logs in, so the
        // notification is addressed to the account whose screen is built.
        Screens.login("13800000002");
        Screens.request(IPinRequest.class).sendComment("106", null, null, "真棒").toBlocking().first();
        Screens.login("13800000003");
        activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
    }

    @Test
    public void aNotificationOpensItsPin() throws Exception {
        Screens.row(Screens.waitForText(root, "乐乐爸爸 评论了你的帖子: 真棒")).performClick();

        // getNextStartedActivity takes the intent that the row click started without launching it,
        // so its target and extras can be checked directly.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("106", next.getStringExtra("pin_id"));
    }

    @Test
    public void pullingToRefreshShowsEachNotificationOnce() throws Exception {
        Screens.waitForText(root, "乐乐爸爸 评论了你的帖子: 真棒");
        SwipeRefreshRecyclerView list = activity.findViewById(R.id.rv);
        int rows = list.getRecyclerView().getAdapter().getItemCount();

        // The row count is taken before refreshing, and it must be the same afterwards. A refresh
        // that appended the same rows again would therefore fail.
        list.refresh();
        assertTrue(Screens.await(() -> !list.isRefreshing()));
        assertEquals(rows, list.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void clearAllEmptiesTheListOnTheServer() throws Exception {
        Screens.waitForText(root, "乐乐爸爸 评论了你的帖子: 真棒");
        // The title bar's right action clears all, and the clear happens only after the confirm
        // dialog that follows is accepted.
        activity.findViewById(R.id.tv_activity_right).performClick();
        Screens.confirm();

        // The check re-reads the server's list rather than the screen, retrying until the clear
        // request has been handled.
        assertTrue(Screens.await(() -> Screens.request(INotificationRequest.class)
                .getMyNotifications(false, 0).toBlocking().first().getNotificationList().isEmpty()));
    }
}
