/*
 * Stand-in for bigkoo pickerview's options picker (the library is served by no registry): a
 * title, a confirm button and up to three linked wheels (for example province, city, district).
 * With linkage, turning one wheel refills the wheels after it from the chosen item's options.
 * show() lays it over the bottom of the activity's content; the confirm button reports the three
 * chosen indexes to the listener and takes the picker away.
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;

public class OptionsPickerView extends LinearLayout {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final TextView mTitle;
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private ArrayList<String> mOptions1;
    private ArrayList<ArrayList<String>> mOptions2;
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3;
    private boolean mLinkage;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.BLACK);
        bar.addView(mTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Only a confirm button is built here, while the library's picker top bar also has a
        // cancel button beside it.
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#057DFF"));
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOptionsSelect(mWheel1.getCurrentItem(), mWheel2.getCurrentItem(),
                            mWheel3.getCurrentItem());
                }
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(OptionsPickerView.this);
                }
            }
        });
        bar.addView(confirm);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        mWheel1 = new WheelView(context);
        mWheel2 = new WheelView(context);
        mWheel3 = new WheelView(context);
        wheels.addView(mWheel1, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mWheel2, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mWheel3, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(wheels, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mLinkage) {
                    fillWheel2(index, 0);
                    fillWheel3(index, 0, 0);
                }
            }
        });
        mWheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mLinkage) {
                    fillWheel3(mWheel1.getCurrentItem(), index, 0);
                }
            }
        });
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
            ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mLinkage = linkage;
        mWheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        fillWheel2(0, 0);
        fillWheel3(0, 0, 0);
    }

    public void show() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (getParent() == null && context instanceof Activity) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mWheel1.setCyclic(cyclic1);
        mWheel2.setCyclic(cyclic2);
        mWheel3.setCyclic(cyclic3);
    }

    /**
     * Indexes out of range fall to the nearest item.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        mWheel1.setCurrentItem(option1);
        int first = mWheel1.getCurrentItem();
        fillWheel2(first, option2);
        fillWheel3(first, mWheel2.getCurrentItem(), option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    private void fillWheel2(int option1, int current) {
        ArrayList<String> items = pick(mOptions2, mLinkage ? option1 : 0);
        mWheel2.setVisibility(items == null ? GONE : VISIBLE);
        mWheel2.setAdapter(new ArrayWheelAdapter<>(items == null ? new ArrayList<String>() : items));
        mWheel2.setCurrentItem(current);
    }

    private void fillWheel3(int option1, int option2, int current) {
        ArrayList<ArrayList<String>> level = pick(mOptions3, mLinkage ? option1 : 0);
        ArrayList<String> items = pick(level, mLinkage ? option2 : 0);
        mWheel3.setVisibility(items == null ? GONE : VISIBLE);
        mWheel3.setAdapter(new ArrayWheelAdapter<>(items == null ? new ArrayList<String>() : items));
        mWheel3.setCurrentItem(current);
    }

    private static <T> T pick(ArrayList<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
