/*
 * View contract that supplies the entered invitation code and is told when the check succeeds.
 */
package com.selsatix.client.mvpview;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface InvitationCodeView extends MvpView {
    String getInvitationCodeContent();

    void validateSuccess();
}
