/*
 * Stand-in for dyhdyh's SwipeRefreshRecyclerView (served by no registry): a pull-to-refresh layout
 * around a RecyclerView, with header views above the adapter's rows and a LoadingFooter as the
 * last row. When the end of the list scrolls into view in the Normal state, it loads more: the
 * footer shows Loading and an OnRefreshListener2 gets onLoadMore(); refreshComplete() ends a
 * refresh or a load. A footer showing NetWorkError retries the load when tapped.
 */
package com.dyhdyh.swiperefresh.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cundong.recyclerview.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class SwipeRefreshRecyclerView extends SwipeRefreshLayout {

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;

    public interface OnRefreshListener2 extends SwipeRefreshLayout.OnRefreshListener {
        void onLoadMore();
    }

    private final RecyclerView mRecyclerView;
    private final List<View> mHeaderViews = new ArrayList<>();
    private LoadingFooter mLoadingFooter;
    private WrapAdapter mWrapAdapter;
    private OnRefreshListener mListener;
    private boolean mLoadMore;

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        // a plain list unless the caller sets another layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // only a scroll down to the end loads more; layout passes report dy 0
                if (dy > 0 && isAtEnd()) {
                    // Scroll callbacks can come in the middle of a layout pass; the footer changes
                    // after it.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loadMore(false);
                        }
                    });
                }
            }
        });
        setLoadingFooter(new LoadingFooter(context));
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
        super.setOnRefreshListener(listener);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mWrapAdapter = new WrapAdapter(adapter);
        mRecyclerView.setAdapter(mWrapAdapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mWrapAdapter == null || mWrapAdapter.isInnerPosition(position)) {
                        return lookup.getSpanSize(position - mHeaderViews.size());
                    }
                    return grid.getSpanCount();
                }
            });
        }
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecyclerView.setItemAnimator(animator);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.addOnScrollListener(listener);
    }

    public void smoothScrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingFooter(LoadingFooter footer) {
        mLoadingFooter = footer;
        mLoadingFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore(true);
            }
        });
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public LoadingFooter.State getLoadingFooterState() {
        return mLoadingFooter.getState();
    }

    public void setLoadingFooterState(LoadingFooter.State state) {
        mLoadingFooter.setState(state);
    }

    public boolean isLoadMore() {
        return mLoadMore;
    }

    /**
     * Starts a refresh as if the list had been pulled down.
     */
    public void refresh() {
        setRefreshing(true);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void refreshComplete() {
        setRefreshing(false);
        if (mLoadMore) {
            mLoadMore = false;
            if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
                mLoadingFooter.setState(LoadingFooter.State.Normal);
            }
        }
    }

    /**
     * Loads more from the Normal state once the list has rows, or from NetWorkError on a retry.
     */
    private void loadMore(boolean retry) {
        LoadingFooter.State state = mLoadingFooter.getState();
        boolean ready = retry ? state == LoadingFooter.State.NetWorkError : state == LoadingFooter.State.Normal;
        if (!ready || mLoadMore || isRefreshing() || !(mListener instanceof OnRefreshListener2)
                || mWrapAdapter == null || mWrapAdapter.mInner.getItemCount() == 0) {
            return;
        }
        mLoadMore = true;
        mLoadingFooter.setState(LoadingFooter.State.Loading);
        ((OnRefreshListener2) mListener).onLoadMore();
    }

    private boolean isAtEnd() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (mWrapAdapter == null || layoutManager == null) {
            return false;
        }
        int last = RecyclerView.NO_POSITION;
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        // The footer is empty in the Normal state, so reaching the last row counts.
        return last >= mWrapAdapter.getItemCount() - 2;
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The headers, then the adapter's rows (positions shifted by the header count), then the footer.
     */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final RecyclerView.Adapter mInner;

        WrapAdapter(RecyclerView.Adapter inner) {
            mInner = inner;
            mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    int headers = mHeaderViews.size();
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + headers + i, toPosition + headers + i);
                    }
                }
            });
        }

        boolean isInnerPosition(int position) {
            int inner = position - mHeaderViews.size();
            return inner >= 0 && inner < mInner.getItemCount();
        }

        private boolean isFixedType(int viewType) {
            return viewType >= TYPE_FOOTER && viewType < TYPE_HEADER + mHeaderViews.size();
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mInner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int headers = mHeaderViews.size();
            if (position < headers) {
                return TYPE_HEADER + position;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return mInner.getItemViewType(position - headers);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (!isFixedType(viewType)) {
                return mInner.onCreateViewHolder(parent, viewType);
            }
            View view = viewType == TYPE_FOOTER ? mLoadingFooter : mHeaderViews.get(viewType - TYPE_HEADER);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // Headers and the footer take the whole width of a staggered grid.
                StaggeredGridLayoutManager.LayoutParams fullSpan = new StaggeredGridLayoutManager.LayoutParams(params);
                fullSpan.setFullSpan(true);
                params = fullSpan;
            } else if (!(params instanceof RecyclerView.LayoutParams)) {
                params = new RecyclerView.LayoutParams(params);
            }
            view.setLayoutParams(params);
            return new FixedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (isInnerPosition(position)) {
                mInner.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            if (isInnerPosition(position)) {
                mInner.onBindViewHolder(holder, position - mHeaderViews.size(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            if (!isFixedType(holder.getItemViewType())) {
                mInner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (!isFixedType(holder.getItemViewType())) {
                mInner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (!isFixedType(holder.getItemViewType())) {
                mInner.onViewRecycled(holder);
            }
        }
    }
}
