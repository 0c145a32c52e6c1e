/*
 * Robolectric test for accepting a friend request. A WeChat account sends the request through the
 * API, the receiving account accepts it on the requests screen, and the test then looks for the
 * sender in that account's friend list on the server.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selsatix.client.model.library.OneDegreeFriendInfoModel;
import com.selsatix.client.request.request.IConnectionsRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Friend requests, as the contacts tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void acceptingARequestMakesAFriend() throws Exception {
        // the WeChat user asks 乐乐爸爸 through their common friend 小雨妈妈
        Screens.loginWeChat("wx-union-1004");
        // The request is sent through the API as the WeChat user; the two ids are its common
        // friend and the account that receives it.
        Screens.request(IConnectionsRequest.class).sendAddFriendMessage("01001", "01002").toBlocking().first();
        // The receiver, 13800000002, must be logged in before the requests screen loads its
        // messages.
        Screens.login("13800000002");

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screens.waitForText(root, "接受").performClick();

        // The row changes to 已接受 once the acceptance has been answered.
        Screens.waitForText(root, "已接受");
        boolean friend = false;
        for (OneDegreeFriendInfoModel f : Screens.request(IConnectionsRequest.class).getConnectionsMainPage().toBlocking().first().getFriendList()) {
            // 21004 is the id the test expects for the WeChat user who sent the request; any match
            // in the list counts.
            friend |= "21004".equals(f.getFriendUserId());
        }
        assertTrue(friend);
    }
}
