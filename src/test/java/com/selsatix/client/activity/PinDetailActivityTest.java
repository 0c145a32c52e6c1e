/*
 * Drives the pin detail screen through its main actions, with one account logged in before each
 * test and a few tests switching account first. Most tests open a pin by id and wait for a known
 * text, act on the screen, then check the result on screen and again through the pin request
 * interface. A change that the screen shows but the server never received therefore fails. Pins
 * that a test deletes or detaches are made first with repin from pin 104.
 */
package com.selsatix.client.activity;

import static com.selsatix.client.activity.PinScreens.card;
import static com.selsatix.client.activity.PinScreens.clickRow;
import static com.selsatix.client.activity.PinScreens.confirm;
import static com.selsatix.client.activity.PinScreens.findText;
import static com.selsatix.client.activity.PinScreens.login;
import static com.selsatix.client.activity.PinScreens.openPin;
import static com.selsatix.client.activity.PinScreens.pickMenu;
import static com.selsatix.client.activity.PinScreens.pins;
import static com.selsatix.client.activity.PinScreens.waitFor;
import static com.selsatix.client.activity.PinScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.R;
import com.selsatix.client.model.library.CommentModel;
import com.selsatix.client.view.BabymapCommentView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pin screen as BabymapIntent.startPinDetailActivity opens it, against the server stand-in (小雨妈妈 logged in). */
@RunWith(RobolectricTestRunner.class)
public class PinDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        login("13800000001");
    }

    @Test
    public void showsAFriendsPinWithItsComments() throws Exception {
        PinDetailActivity pin = openPin("104", "乐乐在动物园");
        waitForText(pin, "好可爱");
        waitForText(pin, "乐乐爸爸");
    }

    @Test
    public void tappingTheImageOpensTheImagePages() throws Exception {
        PinDetailActivity pin = openPin("103", "周末去了海洋馆");
        ((android.view.ViewGroup) pin.findViewById(R.id.layout_pin_image)).getChildAt(0).performClick();
        ImagePageActivity pages = PinScreens.next(pin, ImagePageActivity.class);
        assertEquals(1, ((java.util.List<?>) pages.getIntent().getSerializableExtra("image_list")).size());
    }

    @Test
    public void anOfficialPinsRowOpensTheOfficialPins() throws Exception {
        PinDetailActivity pin = openPin("101", "春季出游清单");
        clickRow(waitForText(pin, "官方笔记"));
        PinScreens.next(pin, OfficialPinActivity.class);
    }

    @Test
    public void aPinHiddenFromTheViewerShowsTheServersMessage() throws Exception {
        // start is used instead of openPin because the pin's text never shows. The wait is for the
        // message the server returns instead.
        PinDetailActivity pin = PinScreens.start("105");
        waitForText(pin, "无权查看");
    }

    @Test
    public void thumbsUpCountsOneMore() throws Exception {
        PinDetailActivity pin = openPin("106", "今天读的绘本");
        // The count shown before the tap is checked first, so the rise to two is known to come
        // from this tap.
        waitForText(pin, "1人赞过");
        pin.findViewById(R.id.layout_menu_up).performClick();
        waitForText(pin, "2人赞过");
        assertEquals(2, pins().getPinDetail("106", 0).toBlocking().first().getThumbsUpCount());
    }

    @Test
    public void aSentCommentShowsFirst() throws Exception {
        PinDetailActivity pin = openPin("107", "天天第一次看海");
        // The comment action shows the editor that the send button belongs to.
        pin.findViewById(R.id.layout_menu_comment).performClick();
        BabymapCommentView edit = pin.findViewById(R.id.bcv_comments_edit);
        edit.setContent("看海真好");
        edit.getSendButton().performClick();
        waitForText(pin, "看海真好");
        // The new comment must also be first on the server's first page of comments.
        assertEquals("看海真好", pins().getPinComments("107", 0).toBlocking().first().getCommentsList().get(0).getContent());
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        // The count is read before anything is sent and compared afterwards, rather than against a
        // fixed number, so comments left by other tests do not matter.
        int before = pins().getPinComments("103", 0).toBlocking().first().getCommentsCount();
        PinDetailActivity pin = openPin("103", "周末去了海洋馆");
        pin.findViewById(R.id.layout_menu_comment).performClick();
        ((BabymapCommentView) pin.findViewById(R.id.bcv_comments_edit)).getSendButton().performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, pins().getPinComments("103", 0).toBlocking().first().getCommentsCount());
    }

    @Test
    public void tappingAFriendsCommentRepliesToIt() throws Exception {
        // A different account logs in so the tapped comment is someone else's. The tap should then
        // start a reply instead of offering deletion.
        login("13800000002");
        PinDetailActivity pin = openPin("104", "好可爱");
        clickRow(findText(pin.getWindow().getDecorView(), "好可爱"));
        BabymapCommentView edit = pin.findViewById(R.id.bcv_comments_edit);
        // The hint names the author of the tapped comment, so the reply target is checked before
        // sending.
        assertEquals("回复小雨妈妈：", ((EditText) edit.findViewById(R.id.ed_pin_comments)).getHint().toString());
        edit.setContent("谢谢");
        edit.getSendButton().performClick();
        waitForText(pin, "回复小雨妈妈：谢谢");
        // The newest comment is at index 0, and the server must record whose comment it replies
        // to.
        CommentModel reply = pins().getPinComments("104", 0).toBlocking().first().getCommentsList().get(0);
        assertEquals("小雨妈妈", reply.getReplyToName());
    }

    @Test
    public void tappingOwnCommentDeletesIt() throws Exception {
        // The comment is made by the logged-in account, so tapping it offers deletion.
        pins().sendComment("102", "c1", null, "要删掉的评论").toBlocking().first();
        PinDetailActivity pin = openPin("102", "要删掉的评论");
        // The empty-list text must be absent first, so seeing it later shows that the deletion
        // emptied the list.
        assertNull(findText(pin.getWindow().getDecorView(), "还没有评论，快来抢沙发"));
        clickRow(findText(pin.getWindow().getDecorView(), "要删掉的评论"));
        clickRow(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        waitFor("comment gone", () -> findText(pin.getWindow().getDecorView(), "要删掉的评论") == null);
        waitForText(pin, "还没有评论，快来抢沙发");
        // The assertion expects zero, so this test's comment must have been the only one on the
        // pin.
        assertEquals(0, pins().getPinComments("102", 0).toBlocking().first().getCommentsCount());
    }

    @Test
    public void shareToWeChatReportsSuccess() throws Exception {
        PinDetailActivity pin = openPin("103", "周末去了海洋馆");
        // pickMenu looks for the label in both the menu grid and the share grid, so share entries
        // are picked the same way as menu entries.
        pickMenu(pin, R.string.label_pin_share_wechat);
        waitFor("share toast", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFriendsOneDegreePinOffersNoShareRow() throws Exception {
        PinDetailActivity pin = openPin("107", "天天第一次看海");
        // The right menu is opened by hand because the test inspects the dialog's share section
        // rather than picking from it.
        pin.findViewById(R.id.tv_activity_right).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.layout_pin_share).getVisibility());
    }

    @Test
    public void deletingOwnPinRemovesItFromTheServer() throws Exception {
        // A repin is deleted instead of a seeded pin, so pin 104, which other tests open, stays in
        // place.
        String pinId = pins().repin("104", "pin-to-delete", 2, "PRIVATE").toBlocking().first().getPinId();
        PinDetailActivity pin = openPin(pinId, "乐乐在动物园");
        pickMenu(pin, R.string.label_pin_delete);
        confirm();
        waitFor("delete toast", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the pin is deleted, its detail request is expected to fail. onErrorReturn turns
        // that error into null for the assertion, where a plain blocking call would throw.
        assertNull(pins().getPinDetail(pinId, 0).onErrorReturn(e -> null).toBlocking().first());
    }

    @Test
    public void addFriendInvitesTheAuthorThroughTheMutualFriend() throws Exception {
        login("13800000003");
        PinDetailActivity pin = openPin("103", "周末去了海洋馆");
        pickMenu(pin, R.string.label_pin_add_friend);
        // The message names both the shared friend and the pin's author, which shows that the
        // screen found the link between them.
        assertEquals("通过乐乐爸爸添加小雨妈妈为好友？", shownMessage());
        confirm();
        // The success text is searched for in the screen's views, not in a toast.
        waitFor("sent", () -> findText(pin.getWindow().getDecorView(), "发送成功") != null);
    }

    @Test
    public void longPressOnOwnPostedPinDetachesIt() throws Exception {
        String mine = pins().repin("104", "pin-to-detach", 2, "PRIVATE").toBlocking().first().getPinId();
        // Posting the repin into pin 102 gives 102 one attached pin to detach.
        pins().postPin("102", mine).toBlocking().first();
        PinDetailActivity pin = openPin("102", "1人参与");
        ((SwipeRefreshRecyclerView) pin.findViewById(R.id.rv_pin_detail)).getRecyclerView().scrollToPosition(1);
        // card climbs from the title up to the card view and returns its parent, the list item
        // that takes the long press.
        card(pin, "乐乐在动物园").performLongClick();
        confirm();
        waitFor("detached", () -> findText(pin.getWindow().getDecorView(), "乐乐在动物园") == null);
        // Afterwards the server must list no posted pins under 102.
        assertEquals(0, pins().getPinDetail("102", 0).toBlocking().first().getPostPins().size());
    }

    /**
     * Reads the standard message view of the latest dialog, and throws if that dialog has no such
     * view.
     */
    private static String shownMessage() {
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
