package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the RecyclerViewPager widget (com.lsjwzh.widget.recyclerviewpager), which no
 * registry serves here: a horizontal RecyclerView whose pages snap. When scrolling stops it settles
 * on the page under the middle of the view, or moves one page on once the page was dragged further
 * than the trigger offset (a fraction of the page width); a fling moves one page in its direction
 * when its speed, scaled by the fling factor, is over the system's minimum.
 */
public class RecyclerViewPager extends RecyclerView {

    private float mTriggerOffset = 0.25f;
    private float mFlingFactor = 0.15f;
    private int mPositionBeforeScroll = NO_POSITION;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTriggerOffset(float triggerOffset) {
        mTriggerOffset = triggerOffset;
    }

    public void setFlingFactor(float flingFactor) {
        mFlingFactor = flingFactor;
    }

    /** The position of the page that holds the middle of this view. */
    public int getActualCurrentPosition() {
        View child = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
        if (child == null) {
            return mPositionBeforeScroll == NO_POSITION ? 0 : mPositionBeforeScroll;
        }
        return getChildAdapterPosition(child);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int position = getActualCurrentPosition();
        if (Math.abs(velocityX * mFlingFactor) > getMinFlingVelocity()) {
            smoothScrollToPage(position + (velocityX > 0 ? 1 : -1));
            return true;
        }
        return super.fling(velocityX, velocityY);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            mPositionBeforeScroll = getActualCurrentPosition();
        } else if (state == SCROLL_STATE_IDLE && getLayoutManager() instanceof LinearLayoutManager) {
            View page = getLayoutManager().findViewByPosition(mPositionBeforeScroll);
            int target = getActualCurrentPosition();
            if (page != null && page.getWidth() > 0) {
                float moved = -page.getLeft() / (float) page.getWidth();
                if (moved > mTriggerOffset) {
                    target = mPositionBeforeScroll + 1;
                } else if (moved < -mTriggerOffset) {
                    target = mPositionBeforeScroll - 1;
                } else {
                    target = mPositionBeforeScroll;
                }
            }
            View targetView = getLayoutManager().findViewByPosition(target);
            if (targetView != null && targetView.getLeft() != 0) {
                smoothScrollToPage(target);
            }
        }
    }

    private void smoothScrollToPage(int position) {
        if (getAdapter() == null || getAdapter().getItemCount() == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, getAdapter().getItemCount() - 1));
        mPositionBeforeScroll = position;
        smoothScrollToPosition(position);
    }
}
