/*
 * A RecyclerView adapter for selectable images. Each path string is wrapped in an
 * ImageSelectDataBindingModel and bound to item_select_image. A tap asks the listener first and
 * flips the model's selected flag only if the listener does not refuse. Without a listener, taps
 * change nothing.
 */
package com.selsatix.client.adapter;

import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingRecyclerAdapter;
import com.selsatix.client.adapter.base.DataBindingRecyclerHolder;
import com.selsatix.client.databinding.ItemSelectImageBinding;
import com.selsatix.client.model.ImageSelectDataBindingModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends DataBindingRecyclerAdapter<ImageSelectDataBindingModel, ItemSelectImageBinding> {

    private OnWebImageSelectListener mOnWebImageListener;

    public ImageSelectAdapter(ArrayList<String> images, OnWebImageSelectListener onWebImageListener) {
        this(convert(images), onWebImageListener);
    }

    public ImageSelectAdapter(List<ImageSelectDataBindingModel> dataSource, OnWebImageSelectListener onWebImageListener) {
        super(dataSource);
        mOnWebImageListener = onWebImageListener;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_image;
    }

    @Override
    public void onBindViewHolder(final DataBindingRecyclerHolder<ItemSelectImageBinding> holder, int position, final ImageSelectDataBindingModel item) {
        holder.binding.setImage(item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told the requested new state. Tapping an unselected image calls
                // onSelected(true, path), and the flag flips only when that returns false.
                if (mOnWebImageListener != null
                        && !mOnWebImageListener.onSelected(!item.isSelected(), item.getImage())) {
                    item.setSelected(!item.isSelected());
                }
            }
        });
    }

    public static List<ImageSelectDataBindingModel> convert(List<String> images) {
        List<ImageSelectDataBindingModel> dataSource = new ArrayList<>();
        for (String s : images) {
            dataSource.add(new ImageSelectDataBindingModel(s));
        }

        return dataSource;
    }

    /**
     * onSelected returns true to block the toggle and false to let it happen.
     */
    public interface OnWebImageSelectListener {
        boolean onSelected(boolean isSelected, String image);
    }
}
