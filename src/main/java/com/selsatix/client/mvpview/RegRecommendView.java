/*
 * View contract for the sign-up recommendation screen. It shows the inviter and board data,
 * reports the picked boards and the inviter id, and receives the login result after registration.
 */
package com.selsatix.client.mvpview;

import com.selsatix.client.model.library.BoardModel;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.model.library.RegistrationBoardsModel;

import java.util.List;

public interface RegRecommendView extends ILoadingView {

    void bindRegRecommendData(RegistrationBoardsModel inviterRecommend);

    List<BoardModel> getSelectedBoards();

    /** "邀请人"ID */
    int getInviterId();

    void registrationSuccess(LoginResponseModel userModel);
}
