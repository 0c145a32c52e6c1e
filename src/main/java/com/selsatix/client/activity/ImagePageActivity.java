package com.selsatix.client.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityImagePageBinding;
import com.selsatix.client.model.library.ImageInfoModel;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.client.view.LoadingTouchImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen pager over the images from BabymapIntent.startImagePageActivity, starting at the
 * given index. In edit mode the right button deletes the current image and posts an
 * ImageDeleteEvent, so the screen that owns the list can drop it too.
 */
public class ImagePageActivity extends DataBindingActivity<ActivityImagePageBinding> {

    private List<ImageInfoModel> mImageList;
    private PagerAdapter mPagerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_image_page;
    }

    @Override
    protected View getActivityToolBar(ViewGroup root) {
        return LayoutInflater.from(this).inflate(R.layout.layout_toolbar_image, root, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreateAfter(Bundle savedInstanceState, ActivityImagePageBinding binding) {
        // A copy, so that a delete here leaves the caller's list to the caller.
        mImageList = new ArrayList<>((List<ImageInfoModel>) getIntent().getSerializableExtra(BabymapIntent.EXTRA_KEY_IMAGE_LIST));
        int index = getIntent().getIntExtra(BabymapIntent.EXTRA_KEY_IMAGE_INDEX, 0);
        if (getIntent().getBooleanExtra(BabymapIntent.EXTRA_KEY_IMAGE_PAGE_EDIT, false)) {
            setRightButtonText(getString(R.string.btn_image_delete));
        }

        mPagerAdapter = new ImagePagerAdapter();
        binding.vpImagePage.setAdapter(mPagerAdapter);
        binding.vpImagePage.setCurrentItem(index, false);
        binding.vpImagePage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateImageCount();
            }
        });
        updateImageCount();
    }

    private void updateImageCount() {
        // Position 2 of 5 images gives "3/5".
        setActivityTitle(getBinding().vpImagePage.getCurrentItem() + 1 + "/" + mImageList.size());
    }

    /**
     * Deletes the current image. The last one deleted closes the screen.
     */
    @Override
    public void clickRight(View v) {
        int index = getBinding().vpImagePage.getCurrentItem();
        ImageInfoModel image = mImageList.remove(index);
        EventBus.getDefault().post(new ImageDeleteEvent(image.getUrl(), index));
        if (mImageList.isEmpty()) {
            finish();
        } else {
            mPagerAdapter.notifyDataSetChanged();
            updateImageCount();
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageInfoModel image = mImageList.get(position);
            LoadingTouchImageView imageView = new LoadingTouchImageView(container.getContext());
            // Matches the name the opening screen gave the tapped image.
            ViewCompat.setTransitionName(imageView, "image_" + position);
            imageView.showImage(image.getThumbnailUrl(), image.getUrl());
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Pages are rebuilt after a delete, so each shows the image now at its position.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Posted when an image is deleted in edit mode: its path and its index in the list.
     */
    public static class ImageDeleteEvent {
        private String deletePath;
        private int index;

        public ImageDeleteEvent(String deletePath, int index) {
            this.deletePath = deletePath;
            this.index = index;
        }

        public String getDeletePath() {
            return deletePath;
        }

        public int getIndex() {
            return index;
        }
    }
}
