/*
 * Serves a list of ImageOption to an adapter view, one cell per option, each a single TextView
 * with the label as its text and the icon drawn above it.
 */
package com.selsatix.client.tusdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The editor actions as grid cells: the icon above its label.
 */
public class ImageOptionAdapter extends BaseAdapter {
    private List<ImageOption> options;
    private Context context;

    public ImageOptionAdapter(List<ImageOption> options, Context context) {
        this.options = options;
        this.context = context;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public ImageOption getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same option only while the list order
        // stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is a TextView; otherwise a new one is made with
        // the adapter's context.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        ImageOption option = getItem(position);
        tv.setText(option.getLabel());
        Drawable icon = context.getResources().getDrawable(option.getIconRes());
        // The icon goes in the top slot at its intrinsic size, so it sits above the centered
        // label.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        return tv;
    }
}
