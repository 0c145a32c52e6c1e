/*
 * Profile page for another user, showing that user's boards in a ParallaxListView. A header with a
 * background image, a baby list and an add-friend button sits above the boards as a list header.
 * onCreateAfter reads the user id from the intent, builds the header and wires up the parallax
 * image. Then requestData loads the page model and fills the header, the empty view and the board
 * adapter. onHeightChange keeps the header's alpha overlay the same height as the stretching
 * parallax image.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.adapter.AccountBoardAdapter;
import com.selsatix.client.databinding.ActivityUserBoardBinding;
import com.selsatix.client.databinding.LayoutFriendHeaderBinding;
import com.selsatix.client.dialog.BabymapAlert;
import com.selsatix.client.listener.EventHandler;
import com.selsatix.client.model.library.BoardDetailModel;
import com.selsatix.client.model.library.MyPageModel;
import com.selsatix.client.model.library.UserBabyProfileModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IAccountRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;
import com.selsatix.client.utils.android.DateUtil;
import com.selsatix.client.utils.android.ViewUtil;
import com.selsatix.client.view.ErrorLayout;
import com.selsatix.client.view.ParallaxListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的画板profile页
 *
 */

public class UserBoardActivity extends DataBindingActivity<ActivityUserBoardBinding> implements ParallaxListView.OnParallaxImageHeightChangeListener {
    /**
     * Read from the "user_id" extra and sent with every page request.
     */
    private String mAuthorId;

    private LayoutFriendHeaderBinding mHeaderBinding;
    /**
     * Created on the first empty response and added as a second list header. Later loads only show
     * or hide it.
     */
    private View mEmptyView;

    @Override
    protected View getActivityToolBar(ViewGroup parentView) {
        // There is no separate toolbar here; the title bar lives inside the header layout.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_board;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityUserBoardBinding binding) {
        mAuthorId = getIntent().getStringExtra("user_id");
        // Inflated without a parent because the list attaches it through addHeaderView.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_friend_header, null, false);
        // This must run after mHeaderBinding is assigned, because setStatusBarPadding works on
        // that field.
        setStatusBarPadding(mHeaderBinding.getRoot());
        mHeaderBinding.setClick(new EventHandler(this));
        // The parallax image and its listener are wired before the header is added to the list.
        binding.rvAccountBoard.setParallaxImageView(mHeaderBinding.ivAccountHeadBackground);
        binding.rvAccountBoard.setOnParallaxImageHeightChangeListener(this);
        binding.rvAccountBoard.addHeaderView(mHeaderBinding.getRoot());

        requestData();
    }

    protected void setStatusBarPadding(View v) {
        // On KitKat and later, the image and overlay both grow by the status bar height, and the
        // parallax default height matches them. For example, a 200px head height plus a 50px
        // status bar gives 250. The title row is also padded below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusbarHeight = ViewUtil.getStatusBarHeight(this);
            int height = getResources().getDimensionPixelSize(R.dimen.account_head_height) + statusbarHeight;
            mHeaderBinding.ivAccountHeadBackground.getLayoutParams().height = height;
            mHeaderBinding.ivAccountBgAlpha.getLayoutParams().height = height;
            getBinding().rvAccountBoard.setDefaultImageViewHeight(height);
            mHeaderBinding.layoutActivityTitle.setPadding(0, statusbarHeight, 0, 0);
        }
    }

    public void requestData() {
        RetrofitClient.defaultSubscribe(RetrofitClient.with(this)
                .createService(IAccountRequest.class)
                .requestAccountPageDetail(mAuthorId), new SimpleLoadingSubscriber<MyPageModel>(this) {

                    @Override
                    public void onResponse(final MyPageModel response) {

                        if (response.getMyBoards() != null && response.getMyBoards().size() > 0) {
                            if (mEmptyView != null) {
                                mEmptyView.setVisibility(View.GONE);
                            }
                        } else {
                            if (mEmptyView == null) {
                                ErrorLayout errorLayout = ErrorLayout.create(UserBoardActivity.this, "");
                                // The empty view fills the height left under the header: the
                                // content height minus the header height.
                                int height = getBinding().layoutContent.getHeight() - ViewUtil.getViewHeight(mHeaderBinding.getRoot());
                                errorLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                                errorLayout.setImageResource(R.mipmap.img_empy_account_board);
                                errorLayout.setErrorTextBackgroundResource(R.mipmap.text_empy_account_board);
                                mEmptyView = errorLayout;
                                // Added as a header rather than an adapter item, so it shows below
                                // the profile header while the adapter holds no boards.
                                getBinding().rvAccountBoard.addHeaderView(mEmptyView);
                            } else {
                                mEmptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        mHeaderBinding.setMy(response);
                        // Distance 1 shows at most the first two babies. removeAllViews runs first
                        // so that repeated loads do not duplicate them. Distance 2 hides the
                        // section, and any other value leaves its visibility unchanged.
                        if (response.getFriendDistance() == 1) {
                            mHeaderBinding.layoutAccountBaby.setVisibility(View.VISIBLE);
                            mHeaderBinding.layoutAccountBaby.removeAllViews();
                            if (response.getMyBabies() != null) {
                                for (int i = 0; i < Math.min(2, response.getMyBabies().size()); i++) {
                                    mHeaderBinding.layoutAccountBaby.addView(inflateBabyView(response.getMyBabies().get(i)));
                                }
                            }
                        } else if (response.getFriendDistance() == 2) {
                            mHeaderBinding.layoutAccountBaby.setVisibility(View.GONE);
                        }
                        // The listener is set again on each load, so it always uses the latest
                        // response's names and ids.
                        mHeaderBinding.tvAccountAddFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BabymapAlert.alertInviteContact(UserBoardActivity.this, v,
                                        response.getOneDegreeFriendUserId(), response.getOneDegreeFriendName(), response.getFriendUserId(),
                                        response.getAuthorName());
                            }
                        });
                        setUserBoardAdapter(response.getMyBoards(), response.getFriendDistance());
                    }

                    @Override
                    public View getLoadingRoot(Context context) {
                        return getBinding().getRoot();
                    }

                    @Override
                    public void onClickError(View v) {
                        requestData();
                    }
                });
    }

    private void setUserBoardAdapter(List<BoardDetailModel> list, int friendDistance) {
        // A null or empty board list becomes a fresh empty ArrayList, so the adapter never
        // receives null.
        AccountBoardAdapter adapter = new AccountBoardAdapter(this, (list == null || list.size() <= 0) ? new ArrayList<BoardDetailModel>() : list, friendDistance);
        getBinding().rvAccountBoard.setAdapter(adapter);
    }

    private TextView inflateBabyView(UserBabyProfileModel babyProfileModel) {
        TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_user_baby, mHeaderBinding.layoutAccountBaby, false);
        // Any gender other than MALE uses the female template. The template is filled with the age
        // in years computed from the date of birth.
        tv.setText(String.format(getString((babyProfileModel.getGender() == UserBabyProfileModel.GenderEnum.MALE) ? R.string.text_friend_baby_male : R.string.text_friend_baby_female), DateUtil.getAgeYear(babyProfileModel.getDob())));
        return tv;
    }

    @Override
    public void onHeightChange(int height) {
        // Keeps the overlay exactly as tall as the parallax image while it stretches and springs
        // back.
        mHeaderBinding.ivAccountBgAlpha.getLayoutParams().height = height;
    }
}
