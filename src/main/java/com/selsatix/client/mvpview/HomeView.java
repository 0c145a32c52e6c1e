/*
 * View contract for the home screen, which receives a list of pins to show.
 */
package com.selsatix.client.mvpview;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.selsatix.client.model.library.PinForBoardModel;

import java.util.List;

public interface HomeView extends MvpView {
    void showHomeList(List<PinForBoardModel> pins);
}
