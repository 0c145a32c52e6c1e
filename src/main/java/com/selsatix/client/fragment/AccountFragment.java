/*
 * Shows an account page as a parallax list whose header holds nickname, avatar, background, pin
 * count and score, and whose rows are the user's boards. On creation it reads user_id from the
 * arguments, registers on the default EventBus, builds the header and installs an empty board
 * adapter. It then checks the cached profile to decide whether the page belongs to the signed-in
 * user, and requests the page data; the response fills the header and replaces the adapter. Bus
 * events re-request the page, refresh the header from a new profile, or flag new messages, until
 * onDestroy unregisters. Every method that touches mHeaderBinding relies on
 * onActivityCreatedBinding having run first.
 */
package com.selsatix.client.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.activity.MainActivity;
import com.selsatix.client.activity.SystemMessageActivity;
import com.selsatix.client.adapter.AccountBoardAdapter;
import com.selsatix.client.databinding.FragmentAccountBinding;
import com.selsatix.client.databinding.LayoutAccountHeaderBinding;
import com.selsatix.client.dialog.BabymapAlert;
import com.selsatix.client.dialog.PinOptionDialog;
import com.selsatix.client.fragment.base.DataBindingFragment;
import com.selsatix.client.listener.EventHandler;
import com.selsatix.client.model.library.AccountProfileModel;
import com.selsatix.client.model.library.BoardDetailModel;
import com.selsatix.client.model.library.MyPageModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IAccountRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;
import com.selsatix.client.utils.android.IntentUtil;
import com.selsatix.client.utils.android.ViewUtil;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.utils.babymap.BabymapSharedPreferences;
import com.selsatix.client.view.ErrorLayout;
import com.selsatix.client.view.ParallaxListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class AccountFragment extends DataBindingFragment<FragmentAccountBinding> implements AdapterView.OnItemClickListener, ParallaxListView.OnParallaxImageHeightChangeListener {
    private LayoutAccountHeaderBinding mHeaderBinding;
    /**
     * Null or empty when no user_id argument exists; requestData then calls the endpoint without
     * an id, and isAuthorOwn counts the page as the user's own.
     */
    private String mAuthorId;
    /**
     * Created on the first response with no boards and added as a list header; later responses
     * only toggle its visibility.
     */
    private View mEmptyView;
    /**
     * Loaded from shared preferences and replaced by profile events; while it is null, isAuthorOwn
     * is false.
     */
    private AccountProfileModel profile;

    /**
     * A new adapter replaces this on every showAccountBoards call, so onItemClick reads the list
     * that was shown last.
     */
    private AccountBoardAdapter adapter;

    private PinOptionDialog mDialog;

    /**
     * 设置帐户 Pin数，积分。
     */
    public void setAccountInfo(String totalCount, String score) {
        // An empty value leaves the header's current text in place instead of blanking it.
        if (!TextUtils.isEmpty(totalCount)) {
            mHeaderBinding.tvAccountPinCount.setText(totalCount);
        }
        if (!TextUtils.isEmpty(score)) {
            mHeaderBinding.tvAccountIntegral.setText(score);
        }
    }

    public void showAccountBoards(List<BoardDetailModel> boards, int friendDistance) {
        // A null or empty list becomes a fresh empty list, so the adapter never receives null.
        adapter = new AccountBoardAdapter(getActivity(), boards != null && boards.size() > 0 ? boards : new ArrayList<BoardDetailModel>(), friendDistance);
        getBinding().rvAccountBoard.setAdapter(adapter);
    }

    public void setMyPage(final MyPageModel response) {
        mHeaderBinding.setMy(response);
        // On another user's page the name and images come from the response; on the own page they
        // were already set from the profile.
        if (!isAuthorOwn()) {
            mHeaderBinding.tvAccountNick.setText(response.getAuthorName());
            BabymapImageLoader.displayImage(response.getAuthorImageBackgroundUrl(), mHeaderBinding.ivAccountHeadBackground);
            BabymapImageLoader.displayImage(response.getAuthorImageUrl(), mHeaderBinding.ivAccountHead, R.mipmap.default_head, R.mipmap.default_head);
        }
        setAccountMessageNew(response.getHasNewMessage());
        // The listener is replaced on each response, so it captures the latest friend ids and
        // names.
        mHeaderBinding.tvAccountAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BabymapAlert.alertInviteContact(
                        getActivity(),
                        v,
                        response.getOneDegreeFriendUserId(),
                        response.getOneDegreeFriendName(),
                        response.getFriendUserId(),
                        response.getAuthorName()
                );
            }
        });
    }

    @Override
    protected View getTitleBar(View titleLayout, TextView left, TextView title, TextView right) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onActivityCreatedBinding(Bundle savedInstanceState, final FragmentAccountBinding binding) {
        // getString returns null when the arguments lack user_id; later TextUtils checks treat
        // null the same as empty.
        mAuthorId = getArguments() == null ? "" : getArguments().getString("user_id");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Inflated without a parent so it can be attached as a list header below.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_account_header, null, false);
        binding.rvAccountBoard.setParallaxImageView(mHeaderBinding.ivAccountHeadBackground);
        binding.rvAccountBoard.setOnParallaxImageHeightChangeListener(this);
        binding.rvAccountBoard.addHeaderView(mHeaderBinding.getRoot());
        // Must run after mHeaderBinding exists, since the override sizes header views through it.
        setStatusBarPadding(mHeaderBinding.getRoot());
        mHeaderBinding.setFragment(this);
        mHeaderBinding.setClick(new EventHandler(getActivity()));
        // The profile has to be loaded before isAuthorOwn is consulted just below.
        profile = BabymapSharedPreferences.getInstance(getActivity()).getAccountProfile();
        if (isAuthorOwn()) {
            binding.setFragment(this);
            if (profile != null) {
                mHeaderBinding.tvAccountNick.setText(profile.getName());
                BabymapImageLoader.displayImage(profile.getImageBackgroundUrl(), mHeaderBinding.ivAccountHeadBackground);
                BabymapImageLoader.displayImage(profile.getImageUrl(), mHeaderBinding.ivAccountHead, R.mipmap.default_head, R.mipmap.default_head);
            }
            binding.favAddBoard.setVisibility(View.VISIBLE);
            // Inside MainActivity the own page hides the back control; hosted elsewhere it stays
            // visible.
            if (getActivity() instanceof MainActivity) {
                mHeaderBinding.tvActivityLeft.setVisibility(View.GONE);
            } else {
                mHeaderBinding.tvActivityLeft.setVisibility(View.VISIBLE);
            }
        } else {
            binding.favAddBoard.setVisibility(View.GONE);
            mHeaderBinding.tvActivityLeft.setVisibility(View.VISIBLE);
        }
        // The system-message entry is visible only when the back control is hidden, which happens
        // only for the own page inside MainActivity.
        mHeaderBinding.layoutSystemMessage.setVisibility(mHeaderBinding.tvActivityLeft.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Installs an empty adapter so the list has one before the network response arrives.
        showAccountBoards(null, 0);
        requestData();
    }

    @Override
    protected void setStatusBarPadding(View v) {
        // Example: a 24px status bar and a 200px account_head_height give 224px for the
        // background, the alpha overlay and the parallax default; the title is then padded down
        // 24px and the loading layout 224px.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = ViewUtil.getStatusBarHeight(getActivity());
            int accountHeadHeight = statusBarHeight + getResources().getDimensionPixelSize(R.dimen.account_head_height);
            mHeaderBinding.ivAccountHeadBackground.getLayoutParams().height = accountHeadHeight;
            mHeaderBinding.ivAccountBgAlpha.getLayoutParams().height = accountHeadHeight;
            getBinding().rvAccountBoard.setDefaultImageViewHeight(accountHeadHeight);
            mHeaderBinding.layoutActivityTitle.setPadding(0, statusBarHeight, 0, 0);
            getBinding().layoutLoading.setPadding(0, accountHeadHeight, 0, 0);
        }
    }

    public void requestData() {
        Observable<MyPageModel> observable;
        if (TextUtils.isEmpty(mAuthorId)) {
            observable = RetrofitClient.with(getActivity()).createService(IAccountRequest.class).requestAccountPageDetail();
        } else {
            observable = RetrofitClient.with(getActivity()).createService(IAccountRequest.class).requestAccountPageDetail(mAuthorId);
        }
        RetrofitClient.defaultSubscribe(observable, new SimpleLoadingSubscriber<MyPageModel>(getActivity()) {

            @Override
            public void onResponse(MyPageModel response) {
                // A null or empty board list shows the empty image; a non-empty list hides it if
                // it already exists.
                if (response.getMyBoards() == null || response.getMyBoards().size() <= 0) {
                    if (mEmptyView == null) {
                        ErrorLayout emptyView = ErrorLayout.create(getActivity(), "");
                        // Fills the space left under the header, e.g. 1600px of content minus a
                        // 500px header gives 1100px. This is measured once, when the view is first
                        // created.
                        int height = getBinding().layoutContent.getHeight() -
                                ViewUtil.getViewHeight(mHeaderBinding.getRoot());
                        emptyView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                        emptyView.setImageResource(R.mipmap.img_empy_my_board);
                        mEmptyView = emptyView;
                        // Added as a second list header, so it sits below the account header and
                        // above any boards.
                        getBinding().rvAccountBoard.addHeaderView(mEmptyView);
                    } else {
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mEmptyView != null) {
                        mEmptyView.setVisibility(View.GONE);
                    }
                }
                // The header counts, page fields and board list are all refreshed from the same
                // response.
                setAccountInfo(response.getMyTotalPins(), response.getMyScore());
                setMyPage(response);
                showAccountBoards(response.getMyBoards(), response.getFriendDistance());
            }

            @Override
            public View getLoadingRoot(Context context) {
                // The loading and error UI is drawn inside layoutLoading, which
                // setStatusBarPadding offsets below the header.
                return getBinding().layoutLoading;
            }

            @Override
            public void onClickError(View v) {
                // Tapping the error view retries the whole request.
                requestData();
            }
        });
    }

    /**
     * A posted MyPageModel only triggers a fetch; its own content is ignored.
     */
    @Subscribe
    public void onEventMainThread(MyPageModel myPage) {
        requestData();
    }

    @Subscribe
    public void onEventMainThread(AccountProfileModel profile) {
        // Stored before the own-page check, so the new profile's user id decides isAuthorOwn from
        // now on.
        this.profile = profile;
        if (!isAuthorOwn()) {
            return;
        }
        mHeaderBinding.tvAccountNick.setText(profile.getName());
        BabymapImageLoader.displayImage(profile.getImageBackgroundUrl(), mHeaderBinding.ivAccountHeadBackground);
        BabymapImageLoader.displayImage(profile.getImageUrl(), mHeaderBinding.ivAccountHead, R.mipmap.default_head, R.mipmap.default_head);
    }

    private boolean isAuthorOwn() {
        // Example: author 42 with profile user 42 counts as own, author 42 with profile user 7
        // does not, and a null profile never does.
        return profile != null && (TextUtils.isEmpty(mAuthorId) || mAuthorId.equals(profile.getUserId()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BoardDetailModel board = adapter.getItem(position);
        // The board id is narrowed to int for the intent helper.
        BabymapIntent.startBoardDetailActivity(getActivity(), (int) board.getBoardId(), board.getBoardName());
    }

    @Override
    public void onHeightChange(int height) {
        // Keeps the alpha overlay the same height as the stretching parallax background.
        mHeaderBinding.ivAccountBgAlpha.getLayoutParams().height = height;
    }

    public void clickAdd(View v) {
        // Created on the first tap and reused afterwards.
        if (mDialog == null) {
            mDialog = new PinOptionDialog(getActivity());
        }
        mDialog.show();
    }

    public void clickSystemMessage(View v) {
        IntentUtil.startActivity(getActivity(), SystemMessageActivity.class);
        // Clears the new-message marker on the header and, inside MainActivity, on tab 2.
        setAccountMessageNew(false);
    }

    /**
     * Empty marker type; posting an instance signals that a new notification arrived.
     */
    public static class NotificationEvent {

    }

    @Subscribe
    public void onEventMainThread(NotificationEvent event) {
        // @Subscribe without a thread mode runs on the posting thread, so the view update is moved
        // to the UI thread; this requires the fragment to still have an activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setAccountMessageNew(true);
            }
        });
    }

    private void setAccountMessageNew(boolean isNew) {
        mHeaderBinding.tvAccountMessageNew.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // Mirrors the header flag onto tab index 2 only when the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setTabMessageNew(2, isNew);
        }
    }

}
