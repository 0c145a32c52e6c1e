/*
 * Stand-in for dyhdyh's horizontal spacing decoration (served by no registry): a gap between
 * columns of a grid, or between the items of a horizontal list.
 */
package com.dyhdyh.swiperefresh.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;

    public HorizontalSpacingItemDecoration(int spacing) {
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int spanCount = 0;
        int column = 0;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        column = Math.max(0, column);
        if (spanCount > 0) {
            // The gaps between columns are shared out so that every column keeps the same width.
            outRect.left = column * mSpacing / spanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
        } else if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = mSpacing;
        }
    }
}
