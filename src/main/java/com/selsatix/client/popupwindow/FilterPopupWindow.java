/*
 * Drop-down filter list that fills a container with one inflated option view per string and
 * reports the tapped option to a listener before closing. initView must run after the base
 * constructor has set the content view, because it looks the container up there. Each option
 * carries its position as a tag and 100 plus its position as its id, and onClick turns the tag
 * into the stored checked index.
 */
package com.selsatix.client.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selsatix.client.R;

import java.util.List;

public class FilterPopupWindow extends BasePopupWindow implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private ViewGroup rg_filter;

    private int checkedIndex;

    private OnCheckedOptionListener onCheckedOptionListener;


    public FilterPopupWindow(Context context) {
        super(context, R.layout.popup_list_filter);
        initView();
        afterViews();
    }

    private void initView() {
        rg_filter = (ViewGroup) getContentView().findViewById(R.id.rg_list_filter);
    }

    @Override
    public void afterViews() {
    }


    /**
     * Views are appended after any existing children, and getFilterOptionsCount counts all of
     * them. For a list of three, the views get ids 100, 101 and 102 and tags 0, 1 and 2.
     */
    public void setFilterOptions(List<String> filterOptions) {
        TextView rb;
        for (int i = 0; i < filterOptions.size(); i++) {
            String option = filterOptions.get(i);

            rb = (TextView) View.inflate(getContext(), R.layout.radiobutton_filter, null);
            rb.setText(option);
            rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rb.setId(100 + i);
            rb.setTag(i);
            rb.setOnClickListener(this);
            rg_filter.addView(rb);
        }
    }


    public int getFilterOptionsCount() {
        return rg_filter.getChildCount();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (onCheckedOptionListener != null) {
            onCheckedOptionListener.onCheckedOption((RadioButton) group.findViewById(checkedId), checkedId);
        }
        FilterPopupWindow.this.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The tag, not the id, sets checkedIndex, so the index is zero-based while the id passed
        // to the listener is offset by 100.
        checkedIndex = (Integer) v.getTag();

        if (onCheckedOptionListener != null) {
            onCheckedOptionListener.onCheckedOption((TextView) v, v.getId());
        }
        FilterPopupWindow.this.dismiss();
    }

    public void setOnCheckedOptionListener(OnCheckedOptionListener onCheckedOptionListener) {
        this.onCheckedOptionListener = onCheckedOptionListener;
    }

    public interface OnCheckedOptionListener {
        public void onCheckedOption(TextView checkedOption, int checkedId);
    }
}
