/*
 * View contract for an account page. Through ILoadingView it gets loading and toast support, and
 * it receives the boards, the counters and the page model.
 */
package com.selsatix.client.mvpview;

import com.selsatix.client.model.library.BoardDetailModel;
import com.selsatix.client.model.library.MyPageModel;

import java.util.List;

public interface IAccountPageView extends ILoadingView {
    void showAccountBoards(List<BoardDetailModel> boards);

    void setAccountInfo(String totalPins, String myScore);

    void setMyPage(MyPageModel myPage);
}
