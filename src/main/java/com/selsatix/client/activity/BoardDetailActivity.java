/*
 * Shows one board: a header with its name and privacy icon, above a two-column staggered grid of
 * its pins. When the friend distance is zero or less, the header also lists friends with the same
 * board and the toolbar gets an add button. The outer activity only supplies the fragment and
 * forwards activity results to PinHelper with the board name from its intent. The fragment reads
 * board_id and board_name, builds the header and adapter, then requestBoardDetail shows a loading
 * bar and calls requestData, whose paging subscriber fills or extends the grid. EventBus events
 * reload the list or patch the header after the board changes elsewhere.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.dyhdyh.widget.loadingbar.LoadingBar;
import com.selsatix.client.R;
import com.selsatix.client.adapter.PinCardAdapter;
import com.selsatix.client.adapter.SameBoardAdapter;
import com.selsatix.client.databinding.ActivityBoardDetailBinding;
import com.selsatix.client.databinding.LayoutBoardDetailHeaderBinding;
import com.selsatix.client.dialog.PinOptionDialog;
import com.selsatix.client.fragment.base.DataBindingRefreshFragment;
import com.selsatix.client.helper.PinHelper;
import com.selsatix.client.listener.OnRightButtonClickListener;
import com.selsatix.client.model.BoardDetailDataBindingModel;
import com.selsatix.client.model.PinModel;
import com.selsatix.client.model.library.BoardDetailModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IBoardRequest;
import com.selsatix.client.request.subscriber.SimplePagingSubscriber;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.view.ErrorLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardDetailActivity extends DataBindingFragmentContainerActivity {

    @Override protected Fragment newFragment() {
        return new BoardDetailFragment();
    }

    /**
     * The board name passed on comes from the launching intent, so a name edited while this screen
     * is open is not used here.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String boardName = getIntent().getStringExtra("board_name");
        PinHelper.onAddPinImageResult(this, requestCode, resultCode, data, boardName);
    }

    public static class BoardDetailFragment
        extends DataBindingRefreshFragment<ActivityBoardDetailBinding>
        implements OnRightButtonClickListener {

        private PinCardAdapter adapter;
        /**
         * Starts as the intent's board_id, or 0 when absent. It is reset from the intent before
         * each requestBoardDetail and replaced by the server's id on refresh.
         */
        private int mBoardId = 0;

        private String mBoardName;

        private LayoutBoardDetailHeaderBinding mHeaderBinding;

        /**
         * Last refreshed response, bound to the header. The board-edit event writes into it, so
         * that event needs a completed refresh first.
         */
        private BoardDetailDataBindingModel mDatabindingResponse;

        /**
         * Fetches the base's current page on an IO thread and delivers on the main thread. The
         * subscriber routes results to onRefresh or onLoadMore and uses the refresh view and
         * loading root returned below.
         */
        @Override public void requestData() {
            RetrofitClient.with(getActivity())
                .createService(IBoardRequest.class)
                .getBoardDetail(mBoardId, getPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimplePagingSubscriber<BoardDetailDataBindingModel>(getActivity(),
                    this) {
                    @Override
                    public List getResponseList(BoardDetailDataBindingModel response) {
                        return response.getPinsBelongToBoard().getPins();
                    }

                    @Override public void onRefresh(BoardDetailDataBindingModel response) {
                        // 判断是否可以设置管理按钮
                        if (response.getFriendDistance() <= 0) {
                            ((DataBindingActivity) getActivity()).setRightButtonDrawable(
                                R.mipmap.ic_board_add);
                        }
                        // Kept so the header stays bound to this object, which later board-edit
                        // events modify in place.
                        mDatabindingResponse = response;
                        mBoardId = (int) response.getBoardId();
                        mBoardName = response.getBoardName();
                        // Gives the header layout this fragment, so its edit action can reach
                        // clickEditBoard.
                        mHeaderBinding.setBoardDetail(BoardDetailFragment.this);
                        mHeaderBinding.setBoard(mDatabindingResponse);
                        bindDataByHeader(mDatabindingResponse);
                        // A new two-column staggered manager is set on every refresh.
                        // GAP_HANDLING_NONE stops the grid from moving items to fill gaps left by
                        // cards of different heights.
                        StaggeredGridLayoutManager layoutManager =
                            new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        getBinding().rvBoardDetail.setLayoutManager(layoutManager);
                        // 显示拥有相同相册的好友列表
                        if (response.getFriendDistance() <= 0) {
                            // Gated by the same friend-distance check as the add button; otherwise
                            // this list gets no adapter.
                            SameBoardAdapter headAdapter =
                                new SameBoardAdapter(response.getFriendsHasSameBoard());
                            mHeaderBinding.rvSameBoard.setLayoutManager(
                                new LinearLayoutManager(getActivity(),
                                    LinearLayoutManager.HORIZONTAL, false));
                            mHeaderBinding.rvSameBoard.setAdapter(headAdapter);
                        }

                        List<PinModel> pins = response.getPinsBelongToBoard().getPins();
                        // A first page with no pins shows the error layout, and any pin hides it
                        // again.
                        getBinding().layoutErrorBoardDetail.setVisibility(
                            (pins.size() <= 0) ? View.VISIBLE : View.GONE);
                        // Refresh replaces the whole data source, dropping pages loaded earlier.
                        adapter.setDataSource(pins);
                        adapter.notifyDataSetChanged();
                    }

                    @Override public void onLoadMore(BoardDetailDataBindingModel response) {
                        // Later pages are appended after the cards already shown.
                        adapter.addItemAll(response.getPinsBelongToBoard().getPins());
                    }

                    @Override
                    protected SwipeRefreshLayout getRefreshLayout(Context context) {
                        return getBinding().rvBoardDetail;
                    }

                    @Override public View getLoadingRoot(Context context) {
                        return getBinding().getRoot();
                    }

                    @Override public void onClickError(View v) {
                        // Retries without the loading bar, unlike the retry wired in showError.
                        requestData();
                    }
                });
        }

        @Override protected int getLayoutId() {
            return R.layout.activity_board_detail;
        }

        @Override protected void onActivityCreatedBinding(Bundle savedInstanceState,
            ActivityBoardDetailBinding binding) {
            // Read here for the first request, although requestBoardDetail reads it again.
            mBoardId = getActivity().getIntent().getIntExtra("board_id", 0);
            EventBus.getDefault().register(this);
            mBoardName = getActivity().getIntent().getStringExtra("board_name");
            if (!TextUtils.isEmpty(mBoardName)) {
                ((DataBindingActivity) getActivity()).setActivityTitle(mBoardName);
            }
            // Inflated with attachToRoot false and added as a header view, so it scrolls together
            // with the pins.
            mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.layout_board_detail_header, binding.rvBoardDetail, false);
            adapter = new PinCardAdapter(getActivity(), new ArrayList<PinModel>());
            binding.rvBoardDetail.setAdapter(adapter);
            // Header is added after the adapter is set, before the first request runs.
            binding.rvBoardDetail.addHeaderView(mHeaderBinding.getRoot());
            requestBoardDetail(true);
        }

        @Override public SwipeRefreshRecyclerView getRefreshView() {
            return getBinding().rvBoardDetail;
        }

        private void bindDataByHeader(BoardDetailDataBindingModel response) {

            // Maps the privacy enum to a mipmap by name: a level named FOO looks up
            // ic_board_privacy_foo. A null level is skipped.
            if (response.getPrivacyLevel() != null) {
                int resId = getResources().getIdentifier(
                    "ic_board_privacy_" + response.getPrivacyLevel().name().toLowerCase(), "mipmap",
                    getActivity().getPackageName());
                // getIdentifier returns 0 when no icon has that name, which leaves the current
                // icon untouched.
                if (resId != 0) {
                    Drawable drawable = getResources().getDrawable(resId);
                    // setCompoundDrawables draws only inside explicit bounds, so the bounds are
                    // set to the icon's own size first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                    mHeaderBinding.tvBoardPrivacy.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }

        @Override public void showLoading() {
            LoadingBar.show(getBinding().getRoot());
        }

        @Override public void showError(CharSequence error) {
            LoadingBar.show(getBinding().getRoot(), ErrorLayout.create(getActivity(), error),
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Error-layout retry goes through requestBoardDetail, so it shows the
                        // loading bar and re-reads board_id.
                        requestBoardDetail(true);
                    }
                });
        }

        public void clickEditBoard(View v) {
            BabymapIntent.startEditBoardHtml(getActivity(), mBoardId, mBoardName);
        }

        @Subscribe public void onEventMainThread(BoardDetailModel pin) {
            // Any BoardDetailModel event just reloads the list through the refresh view; its
            // content is not read.
            getBinding().rvBoardDetail.refresh();
        }

        @Subscribe public void onEventMainThread(BoardDetailDataBindingModel board) {
            // Applies an edited name and privacy level to the stored response, the title and the
            // header icon without a reload.
            mBoardName = board.getBoardName();
            mDatabindingResponse.setBoardName(board.getBoardName());
            mDatabindingResponse.setPrivacyLevel(board.getPrivacyLevel());
            ((DataBindingActivity) getActivity()).setActivityTitle(mBoardName);
            bindDataByHeader(board);
        }

        @Override public void onDestroy() {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }

        private void requestBoardDetail(boolean isLoading) {
            // Re-reads board_id from the intent, so a retry uses the launch id even after a
            // refresh stored the server's id.
            mBoardId = getActivity().getIntent().getIntExtra("board_id", 0);
            if (isLoading) {
                showLoading();
            }
            requestData();
        }

        @Override public void clickActivityRight(View v) {
            // Opens the shared pin option dialog with the current board name.
            PinOptionDialog.getInstance(getActivity()).show(mBoardName);
        }
    }
}
