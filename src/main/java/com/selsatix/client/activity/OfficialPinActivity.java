/*
 * Shows a paged two-column grid of pins from getOfficialPins inside a fragment container.
 * OfficialPinFragment supplies the hooks of DataBindingPagingFragment: the request for the current
 * page, how to read the pin list from a response, the adapter, the layout and the layout manager.
 * Loading and paging are driven by the base class. After the base list setup, a 1 px header is
 * added to the list.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.R;
import com.selsatix.client.adapter.PinCardAdapter;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.databinding.FragmentHasPinBinding;
import com.selsatix.client.fragment.base.DataBindingPagingFragment;
import com.selsatix.client.model.library.OfficialPinListPaginationModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class OfficialPinActivity extends DataBindingFragmentContainerActivity<OfficialPinActivity.OfficialPinFragment> {

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        setActivityTitle("热门话题");
        super.onCreateAfter(savedInstanceState, binding);
    }

    @Override
    protected OfficialPinFragment newFragment() {
        return new OfficialPinFragment();
    }

    public static class OfficialPinFragment extends DataBindingPagingFragment<OfficialPinListPaginationModel, FragmentHasPinBinding> {

        @Override
        protected Observable createService(RetrofitClient retrofit) {
            // getPage is read when the observable is built, so each call requests whatever page is
            // current at that moment.
            return retrofit.createService(IPinRequest.class).getOfficialPins(getPage());
        }

        @Override
        protected List getResponseList(OfficialPinListPaginationModel response) {
            // The official pin list of each page response is what gets shown in the grid.
            return response.getOfficialPinList();
        }

        @Override
        protected BaseRecyclerAdapter createRecyclerAdapter() {
            return new PinCardAdapter(getActivity(), new ArrayList<>());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_has_pin;
        }

        @Override
        public SwipeRefreshRecyclerView getRefreshView() {
            return getBinding().rv;
        }

        @Override
        protected void initSwipeRefreshRecyclerView(FragmentHasPinBinding binding) {
            super.initSwipeRefreshRecyclerView(binding);
            TextView textPlaceholder = new TextView(getActivity());
            // The header is full width and 1 px tall, so it takes the header slot with no visible
            // content.
            textPlaceholder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            binding.rv.addHeaderView(textPlaceholder);
        }

        @Override
        protected RecyclerView.LayoutManager getLayoutManager() {
            // Two vertical columns in a staggered grid, so pin cards of different heights pack
            // under each other.
            return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }

        @Override
        protected boolean isSlideInUpAnimator() {
            // Returning false turns off the slide-in-up item animation that the base class can
            // apply.
            return false;
        }
    }
}
