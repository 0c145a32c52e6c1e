/*
 * Tests the contacts tab of MainActivity: opening a friend's boards, the toolbar's messages and
 * add-friend entries, and deleting a friend in edit mode. open logs in, builds the main screen,
 * switches to the tab and stores the activity and tab view in fields the tests share. next reads
 * the activity the main screen last started. friends asks the connections API whether a user id is
 * in the logged-in account's friend list, so the delete test can set up and check server state.
 */
package com.selsatix.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.activity.AddFriendActivity;
import com.selsatix.client.activity.MainActivity;
import com.selsatix.client.activity.MessageActivity;
import com.selsatix.client.activity.Screens;
import com.selsatix.client.activity.UserBoardActivity;
import com.selsatix.client.model.library.OneDegreeFriendInfoModel;
import com.selsatix.client.request.request.IConnectionsRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contacts tab of the main screen: its friends and its actions. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {
    /**
     * Set only by open, so each test calls open before touching them.
     */
    private MainActivity main;
    private View tab;

    private void open(String phone) throws Exception {
        Screens.login(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_contacts).performClick();
        tab = contacts().getView();
    }

    /**
     * Finds the fragment by type among those the manager holds, and fails the test instead of
     * returning null.
     */
    private ContactsFragment contacts() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsFragment) {
                return (ContactsFragment) f;
            }
        }
        throw new AssertionError("no contacts tab");
    }

    /**
     * Each call takes the next recorded start off the shadow's queue, so it must follow the click
     * it checks.
     */
    private String next() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reads the friend list of whoever is logged in at call time; the blocking call lets a request
     * error propagate out of the test.
     */
    private static boolean friends(String userId) {
        for (OneDegreeFriendInfoModel f : Screens.request(IConnectionsRequest.class).getConnectionsMainPage().toBlocking().first().getFriendList()) {
            if (userId.equals(f.getFriendUserId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aFriendOpensTheirBoards() throws Exception {
        open("13800000001");
        Screens.row(Screens.waitForText(tab, "乐乐爸爸")).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserBoardActivity.class.getName(), next.getComponent().getClassName());
        // The row's friend id is handed on as the user_id extra.
        assertEquals("01002", next.getStringExtra("user_id"));
    }

    @Test
    public void theToolbarOpensMessagesAndAddingFriends() throws Exception {
        open("13800000001");
        // Each click is checked before the next, because next consumes the start it reads.
        tab.findViewById(R.id.layout_contact_message).performClick();
        assertEquals(MessageActivity.class.getName(), next());
        tab.findViewById(R.id.tv_contact_add_friend).performClick();
        assertEquals(AddFriendActivity.class.getName(), next());
    }

    @Test
    public void aFriendIsDeletedInEditMode() throws Exception {
        // 天天妈妈 asks 乐乐爸爸 through 小雨妈妈 and is accepted (unless the messages test did that)
        Screens.login("13800000002");
        // Only when 21004 is missing from this account's friends are the request and acceptance
        // made, so a second run or an earlier test does not send a second request.
        if (!friends("21004")) {
            // Logging in with the WeChat user makes it the sender; logging back in with the phone
            // lets that account see and accept the request.
            Screens.loginWeChat("wx-union-1004");
            Screens.request(IConnectionsRequest.class).sendAddFriendMessage("01001", "01002").toBlocking().first();
            Screens.login("13800000002");
            // Takes the first message as the new request; the setup assumes it sits at index 0.
            int message = Screens.request(IConnectionsRequest.class).getMessages().toBlocking().first().get(0).getMessageId();
            Screens.request(IConnectionsRequest.class).acceptAddFriendMessage(message).toBlocking().first();
        }
        // A fresh login and main screen, built after the acceptance, so the list includes the new
        // friend.
        open("13800000002");

        View friend = Screens.row(Screens.waitForText(tab, "天天妈妈"));
        // tv_activity_left puts the list in edit mode, where the row's delete icon is clicked.
        tab.findViewById(R.id.tv_activity_left).performClick();
        friend.findViewById(R.id.iv_contacts_delete).performClick();
        Screens.confirm();

        // The deletion is checked against the server's friend list, not against the list on
        // screen.
        assertTrue(Screens.await(() -> !friends("21004")));
    }
}
