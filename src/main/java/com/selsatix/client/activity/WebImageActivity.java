/*
 * Lets the user pick some of the web image URLs passed in the intent, then hands the chosen ones
 * to the add-pin screen. Intent extras give the maximum count (default 9), the page URL and the
 * image list. ImageSelectAdapter reports each tap through onSelected, which keeps mSelectImages as
 * disk-cache paths and refreshes the title counter. The right toolbar button forwards the
 * selection together with the original extras.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dyhdyh.swiperefresh.recyclerview.decoration.HorizontalSpacingItemDecoration;
import com.dyhdyh.swiperefresh.recyclerview.decoration.VerticalSpacingItemDecoration;
import com.selsatix.client.R;
import com.selsatix.client.adapter.ImageSelectAdapter;
import com.selsatix.client.databinding.ActivityWebImageBinding;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapImageLoader;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.ArrayList;

/**
 * 图片选择
 */
public class WebImageActivity extends DataBindingActivity<ActivityWebImageBinding> implements ImageSelectAdapter.OnWebImageSelectListener {
    private int mMaxCount;
    private ArrayList<String> mImages;
    /**
     * Holds local disk-cache paths of the chosen images, not their URLs.
     */
    private ArrayList<String> mSelectImages = new ArrayList<>();
    private String mParentPinId;
    private String mWebUrl;

    @Override
    protected View getActivityToolBar(ViewGroup parentView) {
        // The inflated layout supplies the right button whose taps reach clickRight.
        View layout= LayoutInflater.from(this).inflate(R.layout.layout_toolbar_button, parentView, false);
        return layout;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_image;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityWebImageBinding binding) {
        initIntentExtra();
        // The title counter is set before any tap, showing zero selected out of the maximum.
        updateImageCount();
        setRightButtonText("确认");
        ImageSelectAdapter adapter = new ImageSelectAdapter(mImages, this);
        // Images are shown in a four-column grid.
        binding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rv.addItemDecoration(new VerticalSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_standard)));
        binding.rv.addItemDecoration(new HorizontalSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_normal)));
        binding.rv.setAdapter(adapter);
    }


    private void initIntentExtra() {
        Intent intent = getIntent();
        mMaxCount = intent.getIntExtra("image_count", 9);
        mParentPinId = intent.getStringExtra("parent_pin_id");
        mWebUrl = intent.getStringExtra("web_url");
        mImages = intent.getStringArrayListExtra("web_image");
    }

    @Override
    public boolean onSelected(boolean isSelected, String image) {
        String cacheImagePath = BabymapImageLoader.getDiscCacheImagePath(image);
        // Only images already present in the disk cache can be selected, since the cache path is
        // what gets forwarded.
        if (TextUtils.isEmpty(cacheImagePath)) {
            T.showToastCommon(this, R.string.toast_image_not);
        } else {
            if (isSelected) {
                // With the default maximum of 9 and nine images already chosen, a tenth selection
                // shows the limit toast and is refused.
                if (mSelectImages.size() >= mMaxCount) {
                    T.showToastCommon(this, String.format(getString(R.string.gallery_image_max_size_tip), mMaxCount));
                    return true;
                } else {
                    mSelectImages.add(cacheImagePath);
                }
            } else {
                mSelectImages.remove(cacheImagePath);
            }
            updateImageCount();
            return false;
        }
        return true;
    }

    private void updateImageCount() {
        setActivityTitle(String.format(getString(R.string.text_web_image_count), mSelectImages.size(), mMaxCount));
    }

    @Override
    public void clickRight(View v) {
        if (mSelectImages.size() <= 0) {
            T.showToastCommon(this, "请选择图片");
        } else {
            // Forwards the cache paths plus every extra this screen was started with.
            BabymapIntent.startAddWebPinActivity(this, mWebUrl, mSelectImages,getIntent().getExtras());
        }
    }
}
