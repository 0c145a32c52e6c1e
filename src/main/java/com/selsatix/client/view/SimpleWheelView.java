package com.selsatix.client.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.pickerview.lib.WheelView;

/**
 * The picker library's wheel, used as a plain view in layouts.
 */
public class SimpleWheelView extends WheelView {

    public SimpleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
