/*
 * MVP screen showing recommended boards at sign-up. onCreateAfter asks RegRecommendPresenter for
 * content, and the presenter calls back into the view methods here. bindRegRecommendData binds the
 * model, the friend's avatar and two board lists, each with its own RegBoardCardAdapter. Loading
 * and error states go through LoadingBar on the container view. The error view's click asks for
 * the content again.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dyhdyh.widget.loadingbar.LoadingBar;
import com.selsatix.client.R;
import com.selsatix.client.adapter.RegBoardCardAdapter;
import com.selsatix.client.databinding.ActivityRegRecommendBinding;
import com.selsatix.client.model.library.BoardModel;
import com.selsatix.client.model.library.LoginResponseModel;
import com.selsatix.client.model.library.RegistrationBoardsModel;
import com.selsatix.client.mvpview.RegRecommendView;
import com.selsatix.client.presenter.RegRecommendPresenter;
import com.selsatix.client.utils.babymap.BabymapImageLoader;

import java.util.List;

public class RegRecommendActivity extends DataBindingMvpActivity<RegRecommendView, RegRecommendPresenter, ActivityRegRecommendBinding> implements RegRecommendView {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_reg_recommend;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityRegRecommendBinding binding) {
        getPresenter().getRegRecommendContent();
    }

    @NonNull
    @Override
    public RegRecommendPresenter createPresenter() {
        return new RegRecommendPresenter();
    }

    @Override
    public void bindRegRecommendData(RegistrationBoardsModel body) {
        // The model is set on the binding for the layout's own expressions. The image and the two
        // lists are filled here.
        ActivityRegRecommendBinding binding = getBinding();
        binding.setReg(body);
        BabymapImageLoader.displayImage(body.getFriendImageUrl(), binding.ivRegFriendHead);

        RegBoardCardAdapter friendAdapter = new RegBoardCardAdapter(this, body.getBoardsChosenByFriend());
        binding.rvRegFriend.setAdapter(friendAdapter);

        RegBoardCardAdapter adapter = new RegBoardCardAdapter(this, body.getBoardsRecommended());
        binding.rvRegRecommend.setAdapter(adapter);
    }

    @Override
    public void registrationSuccess(LoginResponseModel body) {

    }

    @Override
    public List<BoardModel> getSelectedBoards() {
        // The selection is read only from the recommended list, not the friend's list. This cast
        // needs bindRegRecommendData to have set the adapter first.
        RegBoardCardAdapter adapter = (RegBoardCardAdapter) getBinding().rvRegRecommend.getAdapter();
        return adapter.getSelectedBoards();
    }

    @Override
    public int getInviterId() {
        return 0;
    }

    public void clickRegistration(View v) {
        getPresenter().getRegRecommendContent();
    }

    @Override
    public void showLoading() {
        LoadingBar.show(findViewById(R.id.container));
    }

    @Override
    public void hideLoading() {
        LoadingBar.hide();
    }

    @Override
    public void showError() {
        // The error layout is shown in the same container. Tapping it repeats the content request.
        LoadingBar.show(findViewById(R.id.container), View.inflate(this, R.layout.layout_error, null), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().getRegRecommendContent();
            }
        });
    }
}
