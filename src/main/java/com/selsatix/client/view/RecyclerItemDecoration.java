/*
 * getItemOffsets reserves the divider height under every child, and onDraw paints the divider into
 * that gap across the list's width inside its padding. Both use getDividerHeight, so the gap and
 * the drawn divider keep the same size.
 */
package com.selsatix.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider below each row of a vertical list. The divider is the theme's list divider unless a
 * drawable is given; its intrinsic height (at least 1px) is the gap left under every row.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    public enum Orientation {
        VERTICAL
    }

    private Drawable mDivider;

    public RecyclerItemDecoration(Context context, Orientation orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public RecyclerItemDecoration(Context context, Orientation orientation, int drawableRes) {
        mDivider = context.getResources().getDrawable(drawableRes);
    }

    private int getDividerHeight() {
        // A divider that reports no height, such as a colour drawable whose intrinsic height is
        // -1, still gets 1px. With no divider the gap is 0.
        return mDivider == null ? 0 : Math.max(1, mDivider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, getDividerHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bottom margin and the translation put the divider right under the child where it
            // is drawn, so it follows rows as they move.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + getDividerHeight());
            mDivider.draw(c);
        }
    }
}
