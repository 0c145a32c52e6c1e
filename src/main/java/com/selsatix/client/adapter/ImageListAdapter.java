/*
 * A list adapter of square image thumbnails, optionally ending with an add tile that opens the
 * image selector for the slots still free. getCount adds the tile only while the data holds fewer
 * than maxCount images. onBindViewHolder treats any position past the data as that tile. The cell
 * width comes from the first measured view and is cached in itemWidth, which is then used as each
 * view's height and as the thumbnail load size.
 */
package com.selsatix.client.adapter;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.BaseListAdapter;
import com.selsatix.client.model.library.ImageInfoModel;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseListAdapter<ImageInfoModel, ImageListAdapter.ViewHolder> {

    private boolean showAdd;
    /**
     * 0 until some bound view reports a measured width; once nonzero it is never remeasured.
     */
    private int itemWidth;
    private int maxCount;

    public ImageListAdapter(Activity context, List<ImageInfoModel> dataSource) {
        this(context, dataSource, false, 0);
    }

    /**
     * maxCount only matters when showAdd is true; the two-argument constructor passes false and 0,
     * so no add tile ever appears.
     */
    public ImageListAdapter(Activity context, List<ImageInfoModel> dataSource, boolean showAdd, int maxCount) {
        super(context, dataSource);
        this.showAdd = showAdd;
        this.maxCount = maxCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new ViewHolder(iv);
    }

    @Override
    public int getCount() {
        // With showAdd, maxCount 9 and 4 images, the count is 5; with 9 images it stays 9, so the
        // tile disappears once the limit is reached.
        int count = super.getCount();
        if (showAdd) {
            if (count < maxCount) {
                count++;
            }
        }

        return count;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, final ImageInfoModel image) {
        final ImageView iv = holder.getItemView();

        // The first binds may run before layout, when the measured width is still 0, so later
        // binds keep trying.
        if (itemWidth == 0) {
            itemWidth = iv.getMeasuredWidth();
        }

        // Setting the height to the width makes the cells square; this is skipped while the width
        // is unknown.
        if (iv.getLayoutParams() != null
                && (itemWidth != 0 && iv.getLayoutParams().height != itemWidth)) {
            iv.getLayoutParams().height = itemWidth;
        }

        // This is the extra add position. The selector is asked for the free slots, maxCount minus
        // the current size, so 9 minus 4 gives 5.
        if (showAdd && position >= dataSource.size()) {
            BabymapImageLoader.displayImage("",
                    iv,
                    R.mipmap.ic_pin_add_image,
                    R.mipmap.ic_pin_add_image
            );

            iv.setOnClickListener(v -> BabymapIntent.startImageSelectorActivity((Activity) context,
                    maxCount - dataSource.size(),
                    true,
                    false,
                    null));
        } else {
            if (image != null) {
                // A per-position transition name lets the image page animate from this exact
                // thumbnail.
                ViewCompat.setTransitionName(iv, "image_" + position);

                BabymapImageLoader.displayImage(image.getThumbnailUrl(),
                        iv,
                        R.color.border_light_black,
                        R.color.border_light_black,
                        itemWidth,
                        itemWidth);

                iv.setOnClickListener(v -> BabymapIntent.startImagePageActivity(context, iv, dataSource, position, true));
            }
        }
    }

    private String[] convert() {
        String[] str = new String[dataSource.size()];

        for (int i = 0; i < str.length; i++) {
            str[i] = dataSource.get(i).getUrl();
        }

        return str;
    }

    /**
     * Removing an image can also make the add tile reappear, which is why the whole list is
     * redrawn.
     */
    public void removeItem(int index) {
        dataSource.remove(index);

        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ImageView getItemView() {
            return (ImageView) super.getItemView();
        }
    }

    /**
     * Each string is used as both the full URL and the thumbnail URL, in the same order.
     */
    public static List<ImageInfoModel> convertImageInfos(List<String> images) {
        List<ImageInfoModel> imageInfos = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageInfoModel info = new ImageInfoModel();
            info.setUrl(images.get(i));
            info.setThumbnailUrl(images.get(i));
            imageInfos.add(info);
        }

        return imageInfos;
    }
}
