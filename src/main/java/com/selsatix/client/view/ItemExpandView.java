/*
 * Toggle row for a list item that swaps the left compound drawable and label of one TextView
 * between an expanded and a folded look. setExpand stores the state that isExpand reports, then
 * calls expand or fold. expand and fold change only the appearance, so calling them directly
 * leaves the stored flag as it was.
 */
package com.selsatix.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsatix.client.R;

public class ItemExpandView extends RelativeLayout {

    private TextView tvItemExpand;
    private boolean mExpand;

    public ItemExpandView(Context context) {
        super(context);
        initView();
    }

    public ItemExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_friend_expand, this, true);
        tvItemExpand = (TextView) findViewById(R.id.tv_item_expand);
    }

    public void setExpand(boolean expand) {
        mExpand = expand;
        if (mExpand) {
            expand();
        } else {
            fold();
        }
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void expand() {
        Drawable up = getResources().getDrawable(R.mipmap.ic_down_collapse);
        // setCompoundDrawables draws nothing until the drawable has bounds, so they are set to its
        // intrinsic size first.
        up.setBounds(0, 0, up.getIntrinsicWidth(), up.getIntrinsicHeight());
        // Only the left slot gets a drawable; passing null for the other three clears any
        // drawables there.
        tvItemExpand.setCompoundDrawables(up, null, null, null);
        tvItemExpand.setText("收起");
    }

    public void fold() {
        Drawable down = getResources().getDrawable(R.mipmap.ic_down_expand);
        // Same bounds rule as expand, needed again because each call loads a fresh drawable from
        // resources.
        down.setBounds(0, 0, down.getIntrinsicWidth(), down.getIntrinsicHeight());
        tvItemExpand.setCompoundDrawables(down, null, null, null);
        tvItemExpand.setText("点击查看更多");
    }
}
