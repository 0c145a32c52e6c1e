/*
 * Stand-in for dyhdyh's vertical spacing decoration (served by no registry): a gap between rows.
 */
package com.dyhdyh.swiperefresh.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class VerticalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;

    public VerticalSpacingItemDecoration(int spacing) {
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = 1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Every row but the first is set off from the row above.
        if (position >= spanCount) {
            outRect.top = mSpacing;
        }
    }
}
