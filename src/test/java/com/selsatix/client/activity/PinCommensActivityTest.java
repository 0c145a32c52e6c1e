/*
 * Sends four comments to one pin through the request interface, opens that pin and follows the
 * more-comments row to the comments screen. That screen's header must show a count of four. One
 * more comment is then sent from the screen's own editor, and the test waits for it to show.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.PinScreens.clickRow;
import static com.selsatix.client.activity.PinScreens.login;
import static com.selsatix.client.activity.PinScreens.next;
import static com.selsatix.client.activity.PinScreens.openPin;
import static com.selsatix.client.activity.PinScreens.pins;
import static com.selsatix.client.activity.PinScreens.waitForText;

import com.selsatix.client.R;
import com.selsatix.client.view.BabymapCommentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** All comments of a pin, opened from the pin screen's "more comments". */
@RunWith(RobolectricTestRunner.class)
public class PinCommensActivityTest {

    @Test
    public void listsTheCommentsAndSendsOne() throws Exception {
        login("13800000003");
        for (String content : new String[]{"一", "二", "三", "四"}) {
            // The comments go in before the pin opens, so the detail screen and the comments
            // screen load them on their first request.
            pins().sendComment("101", content, null, content).toBlocking().first();
        }
        PinDetailActivity pin = openPin("101", "春季出游清单");
        clickRow(waitForText(pin, "查看更多评论"));
        PinCommensActivity comments = next(pin, PinCommensActivity.class);
        waitForText(comments, "4条评论");

        // The editor's send button posts the comment for this pin, and the list shows it after the
        // answer.
        BabymapCommentView edit = comments.findViewById(R.id.bcv_comments_edit);
        edit.setContent("朵朵也想去");
        edit.getSendButton().performClick();
        waitForText(comments, "朵朵也想去");
    }
}
