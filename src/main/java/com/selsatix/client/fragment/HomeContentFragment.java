/*
 * One tab of the home feed. It reads its tab index from the "index" argument, requests the current
 * page of home pins for that index, and shows the pins in a two-column staggered grid. Each
 * refresh records the positions the server gives for the two-degree and stranger pins. As cards
 * attach, toastDegree shows a top toast when a card's position matches one of them. A pin click
 * stores that pin's id and position, so a later DeletePinEvent for the same id removes that row.
 * The fragment stays on the default EventBus from onActivityCreatedBinding until onDestroy.
 */
package com.selsatix.client.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.R;
import com.selsatix.client.activity.MainActivity;
import com.selsatix.client.adapter.PinCardAdapter;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.databinding.FragmentHomeContentBinding;
import com.selsatix.client.eventbus.DeletePinEvent;
import com.selsatix.client.fragment.base.DataBindingPagingFragment;
import com.selsatix.client.model.PinModel;
import com.selsatix.client.model.library.HomePinsResponseModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IHomeRequest;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.android.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class HomeContentFragment extends DataBindingPagingFragment<HomePinsResponseModel, FragmentHomeContentBinding> implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Tab index from the arguments, sent as the second argument of every getHomePins call so each
     * tab loads its own feed.
     */
    private int mPageIndex;
    /**
     * Id of the last clicked pin; it stays null until a click, which keeps the delete handler
     * inert.
     */
    private String mCurrentItemClickPinId;
    /**
     * Adapter position of the two-degree pin from the latest refresh; zero is treated as "no such
     * pin" by the attach listener and toastDegree.
     */
    private int mTwoDegreePinPosition;
    private int mStrangerPinPosition;
    /**
     * Position of the last clicked row, used as the row to remove when that pin's delete event
     * arrives.
     */
    private int mCurrentItemClickPosition;
    /**
     * True means the two-degree toast is already used up or not yet armed; it starts true, so
     * nothing shows before a non-empty refresh sets it false.
     */
    private boolean toastTwoDegree = true;
    /**
     * Adapter position of the card that most recently attached, compared against the two special
     * positions in toastDegree.
     */
    private int mAttachedPosition;
    private boolean toastStranger = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_content;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreatedBinding, so deleted-pin events stop
        // arriving once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityCreatedBinding(Bundle savedInstanceState, FragmentHomeContentBinding binding) {
        // EventBus throws if the same subscriber registers twice, so the check lets this callback
        // run again on the same instance without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Falls back to tab 0 when no index was supplied.
        mPageIndex = getArguments().getInt("index", 0);
        super.onActivityCreatedBinding(savedInstanceState, binding);
    }

    @Override
    protected Observable createService(RetrofitClient retrofit) {
        // Builds the request for the page the base paging class is on, scoped to this tab's index.
        return retrofit.createService(IHomeRequest.class).getHomePins(getPage(), mPageIndex);
    }

    @Override
    protected void onRefresh(HomePinsResponseModel response) {
        // A non-empty page re-arms both toasts; an empty result leaves the flags as they were, so
        // toasts stay off.
        if (response.getPinList().size() > 0) {
            toastTwoDegree = false;
            toastStranger = false;
        }
        mTwoDegreePinPosition = response.getTwoDegreePinIndex();
        mStrangerPinPosition = response.getStrangerPinIndex();
        // The cast holds because createRecyclerAdapter always returns a PinCardAdapter.
        PinCardAdapter adapter = (PinCardAdapter) getRecyclerAdapter();
        // Replaces the whole data list with the refreshed page and redraws every row.
        adapter.setDataSource(response.getPinList());
        adapter.notifyDataSetChanged();
        // The attach listener is installed again on every refresh. Example: with a two-degree
        // index of 6, the card at adapter position 6 attaching triggers toastDegree, while with
        // both indexes 0 no check is made.
        adapter.setOnItemAttachedListener(holder -> {
            mAttachedPosition = holder.getAdapterPosition();
            if (mTwoDegreePinPosition != 0 || mStrangerPinPosition != 0) {
                toastDegree();
            }
        });
    }

    @Override
    protected List getResponseList(HomePinsResponseModel response) {
        // Gives the base paging class the pins of each response.
        return response.getPinList();
    }

    @Override
    protected BaseRecyclerAdapter createRecyclerAdapter() {
        // Starts empty; onRefresh fills it from the first response.
        PinCardAdapter mPinCardAdapter = new PinCardAdapter(getActivity(), new ArrayList<>());
        mPinCardAdapter.setOnItemClickListener(this);
        return mPinCardAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns that scroll vertically.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void initSwipeRefreshRecyclerView(FragmentHomeContentBinding binding) {
        super.initSwipeRefreshRecyclerView(binding);
        // A blank full-width header, spacing_standard tall, pads the top of the grid.
        TextView placeholder = new TextView(getActivity());
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.spacing_standard)));
        binding.rvHomeContent.addHeaderView(placeholder);
        // Gives each tab's list its own generated id instead of the single id from the shared
        // layout.
        binding.rvHomeContent.setId(ViewUtil.generateViewId());
    }

    @Override
    protected boolean isSlideInUpAnimator() {
        // False turns off the base class's slide-in-up item animation.
        return false;
    }

    @Override
    public SwipeRefreshRecyclerView getRefreshView() {
        return getBinding().rvHomeContent;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Only records the clicked pin for the delete handler; the cast relies on the adapter
        // holding PinModel items.
        PinModel item = (PinModel) adapter.getItem(position);
        mCurrentItemClickPinId = item.getPinId();
        mCurrentItemClickPosition = position;
    }

    /**
     * Acts only while MainActivity shows page 0, and shows at most one toast per call, with the
     * two-degree toast taking precedence. Example: after a non-empty refresh with indexes 6 and
     * 10, attaching card 6 shows the two-degree toast, and attaching card 10 later shows the
     * stranger toast. Neither shows again until another non-empty refresh.
     */
    public void toastDegree() {
        if (getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).getCurrentItem() == 0) {
                if (!toastTwoDegree && mTwoDegreePinPosition != 0 && mAttachedPosition == mTwoDegreePinPosition) {
                    T.showToastCustom(getActivity(), View.inflate(getActivity(), R.layout.layout_toast_two_degree, null), Gravity.TOP);
                    toastTwoDegree = true;
                } else if (!toastStranger && mStrangerPinPosition != 0 && mAttachedPosition == mStrangerPinPosition) {
                    // Reuses the two-degree toast layout and swaps its text for the stranger
                    // message.
                    View inflate = View.inflate(getActivity(), R.layout.layout_toast_two_degree, null);
                    ((TextView) inflate.findViewById(R.id.tv_toast_home)).setText(R.string.toast_pin_stranger);
                    T.showToastCustom(getActivity(), inflate, Gravity.TOP);
                    toastStranger = true;
                }
            }
        }
    }

    public void refresh() {
        // Scrolls to the top before reloading, so the user sees the refreshed first page.
        getRefreshView().smoothScrollToPosition(0);
        getRefreshView().refresh();
    }

    //删除Pin后接收的事件
    @Subscribe
    public void onEventMainThread(final DeletePinEvent event) {
        // Matching by pin id ignores events for pins this tab did not open; removal then uses the
        // stored click position.
        if (mCurrentItemClickPinId != null && mCurrentItemClickPinId.equals(event.getPinId())) {
            getRecyclerAdapter().removeItem(mCurrentItemClickPosition);
        }
    }
}
