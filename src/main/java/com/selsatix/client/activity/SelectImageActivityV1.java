/*
 * Shows the images passed in the launching intent as a swipeable pager and lets the user check up
 * to nine of them, then hands the chosen paths to the image editing screen. Each page is a
 * SelectImageFragment holding one Image. Check changes arrive through onSelectedImage, which posts
 * a SelectImageEvent on the default EventBus and keeps mSelectImageList in step. The title shows
 * the current page out of the total, and the right toolbar button shows the selection count.
 */
package com.selsatix.client.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.SimpleFragmentStatePagerAdapter;
import com.selsatix.client.databinding.ActivitySelectImageV1Binding;
import com.selsatix.client.eventbus.SelectImageEvent;
import com.selsatix.client.fragment.SelectImageFragment;
import com.selsatix.client.listener.OnSelectImageListener;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.image.selector.library.bean.Image;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 这个类弃用了
 *
 */
@Deprecated
public class SelectImageActivityV1 extends DataBindingActivity<ActivitySelectImageV1Binding> implements OnSelectImageListener {
    /**
     * Images received under the "image_list" extra; they are assigned in getFragments, so this is
     * null until the adapter is built in onCreateAfter.
     */
    private ArrayList<Image> mImageList;
    /**
     * Paths of the checked images, in check order; its size drives the nine-item limit, the button
     * label and whether clickRight goes on.
     */
    private ArrayList<String> mSelectImageList = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_image_v1;
    }

    @Override
    protected View getActivityToolBar(ViewGroup parent) {
        return LayoutInflater.from(this).inflate(R.layout.layout_toolbar_image, parent, false);
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivitySelectImageV1Binding binding) {
        FragmentStatePagerAdapter adapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), getFragments());
        binding.vp.setAdapter(adapter);
        binding.vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateImageCount();
            }
        });
        binding.vp.setCurrentItem(getIntent().getIntExtra("image_index", 0));
        // Sets the title at start, since selecting the start page may raise no page-selected
        // callback.
        updateImageCount();
    }

    private List<Fragment> getFragments() {
        //noinspection unchecked
        mImageList = (ArrayList<Image>) getIntent().getSerializableExtra("image_list");
        List<Fragment> fragments = new ArrayList<>();
        for (Image image : mImageList) {
            Fragment fragment = new SelectImageFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("image", image);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public void onSelectedImage(Image image, boolean isChecked) {
        // With nine already checked, a new check is refused: no event is posted, nothing is added,
        // and the toast shows the current count of 9. Unchecking is always allowed.
        if (isChecked && mSelectImageList.size() >= 9) {
            T.showToastCommon(SelectImageActivityV1.this, String.format(getString(R.string.msg_amount_limit), mSelectImageList.size() + ""));
        } else {
            if (isChecked) {
                EventBus.getDefault().post(new SelectImageEvent(image, true));
                mSelectImageList.add(image.path);
            } else {
                EventBus.getDefault().post(new SelectImageEvent(image, false));
                mSelectImageList.remove(image.path);
            }
            setRightButtonText(String.format(getString(R.string.btn_select_image_next), mSelectImageList.size()));
            updateImageCount();
        }
    }

    /**
     * 进入图片编辑页面
     */
    @Override
    public void clickRight(View v) {
        if (mSelectImageList.size() <= 0) {
            T.showToastCommon(SelectImageActivityV1.this, getString(R.string.toast_min_image));
        } else {
            // The whole extra bundle is passed on, and its "go_add_pin" flag is also read out as a
            // separate argument.
            Bundle extras = getIntent().getExtras();
            BabymapIntent.startEditImageActivity(this, mSelectImageList, extras.getBoolean("go_add_pin"), extras);
        }
    }

    public void updateImageCount() {
        // The position is zero-based, hence the +1: the third page of 5 images gives "3/5". This
        // needs mImageList to have been set by getFragments.
        setActivityTitle((getBinding().vp.getCurrentItem() + 1) + "/" + mImageList.size());
    }
}
