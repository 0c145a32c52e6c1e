/*
 * Makes list cells square: adjustRectView stores the first nonzero measured width it sees and sets
 * each cell's height to that value.
 */
package com.selsatix.client.adapter.base;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class DataBindingRectAdapter<T, VH extends DataBindingListAdapterV1.DataBindingHolder> extends DataBindingListAdapterV1<T, VH> {

    private int mItemHeight;

    public DataBindingRectAdapter(Context context, List<T> dataSource) {
        super(context, dataSource);
    }

    protected void adjustRectView(View rectView) {
        // Before any view has been measured the width is 0, so the height is left unchanged and
        // the width is read again on the next call.
        if (mItemHeight == 0) {
            mItemHeight = rectView.getMeasuredWidth();
        }
        if (mItemHeight != 0) {
            rectView.getLayoutParams().height = mItemHeight;
        }
    }


}
