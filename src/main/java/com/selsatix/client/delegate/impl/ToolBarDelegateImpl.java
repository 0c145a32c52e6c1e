/*
 * Wires an activity's toolbar using ActivityDelegateImpl's weakly held activity: the back control
 * calls onBackPressed, and a non-empty activity title is copied into tv_activity_title. It also
 * reads the theme's action bar height and inflates a detached toolbar. Every method needs the
 * activity to still be reachable.
 */
package com.selsatix.client.delegate.impl;

import android.app.Activity;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.delegate.ToolBarDelegate;

public class ToolBarDelegateImpl extends ActivityDelegateImpl implements ToolBarDelegate {

    public ToolBarDelegateImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void registerToolBar(Toolbar toolbar) {

        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().onBackPressed();
                    }
                });

        // the activity title is shown in the custom title view instead
        toolbar.setTitle("");
        CharSequence activityTitle = getActivity().getTitle();
        // isEmpty also covers null; when a title exists, the toolbar layout must contain
        // tv_activity_title.
        if (!TextUtils.isEmpty(activityTitle)) {
            TextView tvTitle = (TextView) toolbar.findViewById(R.id.tv_activity_title);
            tvTitle.setText(activityTitle);
        }
    }

    /**
     * Variant for a custom bar view that is not a Toolbar: tv_activity_left acts as back, and the
     * title goes into tv_activity_title.
     */
    public void registerToolBar(View view) {
        view.findViewById(R.id.tv_activity_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        CharSequence activityTitle = getActivity().getTitle();
        if (!TextUtils.isEmpty(activityTitle)) {
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_activity_title);
            tvTitle.setText(activityTitle);
        }
    }

    @Override
    public int getActionBarSize() {
        TypedArray typedArray = getActivity().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // Pixel size of the theme's actionBarSize, or 0 if unset; for example, a 56dp value at
        // density 3.0 gives 168.
        int actionBarSize = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        return actionBarSize;
    }

    @Override
    public View getActivityToolBar() {
        // The decor view supplies layout params only; with attachToRoot false, the caller must add
        // the returned toolbar itself.
        Toolbar toolbar = (Toolbar) LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        return toolbar;
    }
}
