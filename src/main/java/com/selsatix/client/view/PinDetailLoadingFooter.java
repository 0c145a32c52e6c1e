/*
 * Loading footer for the pin detail list, the same as the base footer except for extra top
 * padding.
 */
package com.selsatix.client.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cundong.recyclerview.LoadingFooter;
import com.selsatix.client.R;

public class PinDetailLoadingFooter extends LoadingFooter {


    public PinDetailLoadingFooter(Context context) {
        super(context);
    }

    public PinDetailLoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinDetailLoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // The base init runs first, so the padding it leaves is read and then extended.
        super.init(context);
        int extra = getResources().getDimensionPixelSize(R.dimen.pin_detail_padding_bottom);
        // Adds the dimension to the existing top padding and keeps the other sides, for example 10
        // px plus 24 px gives 34 px.
        setPadding(getPaddingLeft(), getPaddingTop() + extra, getPaddingRight(), getPaddingBottom());
    }
}
