/*
 * Binds a list of Image objects to recycler rows that each show the image, loaded by path with a
 * light gray placeholder, plus a checkbox that mirrors the image's checked state. Toggling a
 * checkbox writes the new state back into the Image and then reports it to an optional
 * OnSelectImageListener.
 */
package com.selsatix.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.selsatix.client.R;
import com.selsatix.client.listener.OnSelectImageListener;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.image.selector.library.bean.Image;

import java.util.List;

public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.Holder> {
    private List<Image> images;
    private OnSelectImageListener mOnSelectImageListener;

    public SelectImageAdapter(List<Image> images) {
        this.images = images;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_select_image, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Image item = images.get(position);
        BabymapImageLoader.displayImage(item.path, holder.iv_select_image, R.color.bg_light_gray, R.color.bg_light_gray);
        // Detaches the old listener first. A recycled holder still carries the lambda for its
        // previous item, and setChecked would otherwise fire it, flipping that item's state and
        // reporting a false selection.
        holder.cb_select_image.setOnCheckedChangeListener(null);
        holder.cb_select_image.setChecked(item.isChecked());
        holder.cb_select_image.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    // The Image is updated even when no listener is set. The listener field is
                    // read at click time, so a listener set later still gets events from rows
                    // already bound.
                    item.setChecked(isChecked);
                    if (mOnSelectImageListener != null) {
                        mOnSelectImageListener.onSelectedImage(item, isChecked);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setOnSelectImageListener(OnSelectImageListener onSelectImageListener) {
        mOnSelectImageListener = onSelectImageListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView iv_select_image;
        public CheckBox cb_select_image;
        public int mPosition;

        public Holder(View itemView) {
            super(itemView);
            iv_select_image = (ImageView) itemView.findViewById(R.id.iv_select_image);
            cb_select_image = (CheckBox) itemView.findViewById(R.id.cb_select_image);
        }
    }
}
