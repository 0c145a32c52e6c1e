/*
 * Robolectric test for inviting a friend of a friend from the friend list. It then checks on the
 * server, as the invited account, that the invitation arrived.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selsatix.client.model.MessageDataBindingModel;
import com.selsatix.client.request.request.IConnectionsRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Friends of friends, as the contacts tab's add cell opens them. */
@RunWith(RobolectricTestRunner.class)
public class FriendListActivityTest {

    @Test
    public void invitingAFriendsFriendSendsThemARequest() throws Exception {
        Screens.login("13800000001");
        FriendListActivity activity = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waiting for a known name first makes sure the list has loaded before the invite button
        // is looked up.
        Screens.waitForText(root, "朵朵妈妈");
        Screens.waitForText(root, "邀请").performClick();
        // The invite goes out only after Screens.confirm; the screen must then show 发送成功.
        Screens.confirm();
        Screens.waitForText(root, "发送成功");

        // The check switches to the invited account and reads its messages straight from the
        // request API, not from a screen.
        Screens.login("13800000003");
        List<MessageDataBindingModel> messages = Screens.request(IConnectionsRequest.class).getMessages().toBlocking().first();
        // 01001 is the user id that LoginActivityTest expects for 13800000001, the account that
        // sent the invitation.
        assertEquals("01001", messages.get(0).getInviteeUserId());
    }
}
