/*
 * Lists in pages the accounts that gave a thumbs-up to one pin, with the pin id read from the
 * "pin_id" intent extra. The activity sets the title and supplies the fragment. The fragment
 * creates the adapter and list decoration and then calls requestData. requestData hands the paged
 * call to RetrofitClient.defaultSubscribe with a SimplePagingSubscriber, whose onRefresh replaces
 * the rows and whose onLoadMore appends to them.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.R;
import com.selsatix.client.adapter.PinSupportAdapter;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.databinding.FragmentSupportListBinding;
import com.selsatix.client.fragment.base.DataBindingRefreshFragment;
import com.selsatix.client.model.library.ThumbsUpListPaginationModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimplePagingSubscriber;
import com.selsatix.client.view.RecyclerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PinSupportActivity extends DataBindingFragmentContainerActivity<PinSupportActivity.PinSupportFragment> {
    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        super.onCreateAfter(savedInstanceState, binding);
        setActivityTitle("感谢人");
    }

    @Override
    protected PinSupportFragment newFragment() {
        return new PinSupportFragment();
    }

    public static class PinSupportFragment extends DataBindingRefreshFragment<FragmentSupportListBinding> {
        private PinSupportAdapter adapter;

        /**
         * Read from the intent on every request rather than stored; it is null if the extra is
         * absent.
         */
        private String getPinId() {
            return getActivity().getIntent().getStringExtra("pin_id");
        }

        @Override
        public void requestData() {
            // Requests the page that getPage() returns; threading is left to
            // RetrofitClient.defaultSubscribe.
            RetrofitClient.defaultSubscribe(RetrofitClient.with(getActivity())
                            .createService(IPinRequest.class)
                            .getThumbsUpList(getPinId(), getPage())
                    , new SimplePagingSubscriber<ThumbsUpListPaginationModel>(getActivity(), this) {
                        @Override
                        protected SwipeRefreshLayout getRefreshLayout(Context context) {
                            return getBinding().rv;
                        }

                        @Override
                        public List getResponseList(ThumbsUpListPaginationModel response) {
                            return response.getThumbsUpAccountList();
                        }

                        @Override
                        public void onRefresh(ThumbsUpListPaginationModel response) {
                            // A refresh with a null or empty list leaves the previous rows in
                            // place instead of clearing them.
                            if (response.getThumbsUpAccountList() != null && response.getThumbsUpAccountList().size() > 0) {
                                adapter.setDataSource(response.getThumbsUpAccountList());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onLoadMore(ThumbsUpListPaginationModel response) {
                            // Appends the page as returned, without the null or empty check done
                            // on refresh.
                            adapter.addItemAll(response.getThumbsUpAccountList());
                        }

                        @Override
                        public View getLoadingRoot(Context context) {
                            return getBinding().getRoot();
                        }

                        @Override
                        public void onClickError(View v) {
                            // Retrying from the error view sends the request again for the current
                            // page.
                            requestData();
                        }
                    });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_support_list;
        }

        @Override
        protected void onActivityCreatedBinding(Bundle savedInstanceState, FragmentSupportListBinding binding) {
            // The adapter must exist before requestData, because the subscriber's callbacks write
            // to it.
            adapter = new PinSupportAdapter(new ArrayList<>());
            binding.rv.setAdapter(adapter);
            binding.rv.addItemDecoration(new RecyclerItemDecoration(getActivity(), RecyclerItemDecoration.Orientation.VERTICAL));
            requestData();
        }

        @Override
        public SwipeRefreshRecyclerView getRefreshView() {
            return getBinding().rv;
        }
    }
}
