/*
 * Shows a paged list of comments for one pin, whose id comes from the "pin_id" intent extra, with
 * a header row for the comment count and an input view for posting. The activity only supplies the
 * fragment, sets the title and tints the toolbar title. The fragment builds the list in
 * onActivityCreatedBinding, then requestData loads pages through SimplePagingSubscriber, which
 * calls onRefresh or onLoadMore. A refresh and a successful send both go through
 * bindDataPinComments, which replaces the whole list, the count and the friend distance from one
 * response. The adapter and header binding are created before the first request and used by every
 * later callback.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.R;
import com.selsatix.client.adapter.PinCommentsAdapter;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.databinding.FragmentPinCommentsBinding;
import com.selsatix.client.databinding.LayoutPinCommentsCountBinding;
import com.selsatix.client.fragment.base.DataBindingRefreshFragment;
import com.selsatix.client.listener.OnCommentRecyclerItemClickListener;
import com.selsatix.client.model.library.CommentModel;
import com.selsatix.client.model.library.PinCommentsResponseModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;
import com.selsatix.client.request.subscriber.SimplePagingSubscriber;
import com.selsatix.client.utils.android.SoftKeyboardUtil;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.view.BabymapCommentView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PinCommensActivity extends DataBindingFragmentContainerActivity<PinCommensActivity.PinCommensFragment> {

    @Override
    protected PinCommensFragment newFragment() {
        return new PinCommensFragment();
    }

    @Override
    protected View getActivityToolBar(ViewGroup viewGroup) {
        // Keeps the superclass toolbar and only recolors its title; if that toolbar has no
        // tv_activity_title, findViewById returns null and setTextColor throws.
        View toolBar = super.getActivityToolBar(viewGroup);
        TextView tx = (TextView) toolBar.findViewById(R.id.tv_activity_title);
        tx.setTextColor(getResources().getColor(R.color.colorAccent));
        return toolBar;

    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityFragmentContentBinding binding) {
        super.onCreateAfter(savedInstanceState, binding);
        setActivityTitle("评论详情");
    }


    /**
     * Serves as its own send-button listener and keyboard listener; both are registered in
     * onActivityCreatedBinding.
     */
    public static class PinCommensFragment extends DataBindingRefreshFragment<FragmentPinCommentsBinding> implements View.OnClickListener, SoftKeyboardUtil.OnKeyboardListener {
        private PinCommentsAdapter adapter;
        /**
         * Read once from the activity intent and used both to page comments and to post new ones;
         * it is null if the extra is absent.
         */
        private String mPinId;
        /**
         * Header row above the comments that shows the count; only a refresh or a send updates it.
         */
        private LayoutPinCommentsCountBinding commentsCountBinding;

        public BabymapCommentView getCommentView() {
            return getBinding().bcvCommentsEdit;
        }

        @Override
        public void requestData() {
            // Fetches the page that getPage() returns. The call runs on an IO thread and results
            // arrive on the main thread, so the callbacks below may touch views.
            RetrofitClient.with(getActivity())
                    .createService(IPinRequest.class)
                    .getPinComments(mPinId, getPage())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimplePagingSubscriber<PinCommentsResponseModel>(getActivity(), this) {
                        @Override
                        public View getLoadingRoot(Context context) {
                            return getBinding().getRoot();
                        }

                        @Override
                        public void onClickError(View v) {
                            // Retrying from the error view sends the same request again for the
                            // current page.
                            requestData();
                        }

                        @Override
                        protected SwipeRefreshLayout getRefreshLayout(Context context) {
                            return getRefreshView();
                        }
                        @Override
                        public List getResponseList(PinCommentsResponseModel response) {
                            return response.getCommentsList();
                        }

                        @Override
                        public void onRefresh(PinCommentsResponseModel response) {
                            bindDataPinComments(response);
                        }

                        @Override
                        public void onLoadMore(PinCommentsResponseModel response) {
                            // Only appends rows; the count header and friend distance keep the
                            // values from the last refresh or send.
                            adapter.addItemAll(response.getCommentsList());
                        }
                    });

        }

        /**
         * Rebinds from a full response: friend distance goes to both the layout binding and the
         * comment view, with the false flag passed as given. The header count is updated, the data
         * source is replaced and the whole list is redrawn.
         */
        private void bindDataPinComments(final PinCommentsResponseModel response) {
            getBinding().setFriendDistance(response.getFriendDistance());
            getBinding().bcvCommentsEdit.setFriendDistance(response.getFriendDistance(), false);
            commentsCountBinding.setCommentsCount(response.getCommentsCount());
            adapter.setDataSource(response.getCommentsList());
            adapter.notifyDataSetChanged();

            // Each bind installs a new listener that captures this response, so getFriendDistance
            // reports the distance from the latest refresh or send, not from a load-more page.
            adapter.setOnItemClickListener(new OnCommentRecyclerItemClickListener() {
                @Override
                public int getFriendDistance() {
                    return response.getFriendDistance();
                }

                @Override
                protected CommentModel getItem(int position) {
                    return (CommentModel) adapter.getItem(position);
                }

                @Override
                public void deleteCommentSuccess(int position) {
                    // Removes the row locally after a delete succeeds; the count header is not
                    // changed here.
                    adapter.removeItem(position);
                }

                @Override
                public void startCommentInput(String userId, String userName) {
                    // A reply to a comment goes to the shared input view with the target user's id
                    // and name.
                    getBinding().bcvCommentsEdit.startCommentInput(userId, userName);
                }
            });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_pin_comments;
        }

        @Override
        protected void onActivityCreatedBinding(Bundle savedInstanceState, FragmentPinCommentsBinding binding) {
            // With no "pin_id" extra this is null and is still passed to the request and to the
            // send call.
            mPinId = getActivity().getIntent().getStringExtra("pin_id");
            adapter = new PinCommentsAdapter(new ArrayList<>());
            binding.rvPinComments.setAdapter(adapter);
            binding.rvPinComments.addOnScrollListener(SoftKeyboardUtil.defaultRecyclerViewKeyboardListener(getActivity()));
            binding.rvPinComments.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Inflated with the RecyclerView as parent for layout params but not attached (false),
            // because addHeaderView inserts it.
            commentsCountBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_pin_comments_count, binding.rvPinComments, false);
            binding.rvPinComments.addHeaderView(commentsCountBinding.getRoot());

            // Keyboard events and send-button clicks both come back to this fragment, to
            // onShowKeyboard and onClick.
            SoftKeyboardUtil.setKeyboardListener(getActivity(), this);
            binding.bcvCommentsEdit.setSendButtonOnClickListener(this);
            // First load. The adapter and header must already exist at this point, because
            // onRefresh writes to both.
            requestData();
        }

        @Override
        public SwipeRefreshRecyclerView getRefreshView() {
            return getBinding().rvPinComments;
        }

        @Override
        public void onClick(View v) {
            // Empty or null input only shows a toast and sends nothing.
            String content = getBinding().bcvCommentsEdit.getEditContent();
            if (TextUtils.isEmpty(content)) {
                T.showToastCommon(getActivity(), "请输入内容");
            } else {
                getBinding().bcvCommentsEdit.requestSendComment(mPinId, content, new SimpleLoadingDialogSubscriber<PinCommentsResponseModel>(getActivity()) {
                    @Override
                    public void onResponse(PinCommentsResponseModel pinCommentsResponseModel) {
                        // On success the input is cleared. The returned response carries the full
                        // comment list and rebinds the screen instead of appending the new
                        // comment.
                        getBinding().bcvCommentsEdit.reset();
                        bindDataPinComments(pinCommentsResponseModel);
                    }
                });
            }
        }

        /**
         * The comment view gets the keyboard height minus its own edit container's height. For
         * example, a 700 px keyboard and a 100 px container give 600. The emoji panel is then
         * closed.
         */
        @Override
        public void onShowKeyboard(int keyboardHeight) {
            //显示键盘
            getBinding().bcvCommentsEdit.setKeyboardHeight(keyboardHeight - getBinding().bcvCommentsEdit.getEditContainer().getHeight());
            getBinding().bcvCommentsEdit.closeEmoji();

        }

        /**
         * Nothing is undone when the keyboard hides.
         */
        @Override
        public void onHideKeyboard() {

        }
    }
}
