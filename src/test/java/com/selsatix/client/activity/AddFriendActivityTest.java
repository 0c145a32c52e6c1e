/*
 * Checks two rows of AddFriendActivity after Screens.login. The WeChat row must show a
 * share-success toast, and the row labelled 添加手机联系人 must start FriendListActivity.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selsatix.client.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding friends, as the contacts tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendActivityTest {
    private AddFriendActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
        activity = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
    }

    @Test
    public void theWeChatRowSharesAnInvitation() throws Exception {
        activity.findViewById(R.id.layout_add_wechat_friend).performClick();

        // The toast is not read during the click; the test first waits for one to exist and only
        // then reads its text.
        Screens.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAddRowOpensTheFriendsOfFriends() throws Exception {
        ((View) Screens.find(activity.getWindow().getDecorView(), "添加手机联系人").getParent()).performClick();

        // The click went to the label's parent, the row that holds the label found by its text.
        assertEquals(FriendListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
