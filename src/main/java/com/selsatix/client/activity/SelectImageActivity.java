/*
 * Pages horizontally through the images from the image selector, letting each be checked or
 * unchecked, and keeps a list of selected paths capped at nine. The images come from
 * BabymapImageSelectorActivity's static list. Each accepted toggle is also posted on EventBus as a
 * SelectImageEvent for any subscribers. The title shows the position as "n/total" and the right
 * button shows the selected count; clicking it forwards the selected paths and the remaining
 * launch extras to the edit-image screen. A result code of 1 from there is passed back, and this
 * screen then closes.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.SelectImageAdapter;
import com.selsatix.client.databinding.ActivitySelectImageBinding;
import com.selsatix.client.eventbus.SelectImageEvent;
import com.selsatix.client.listener.OnSelectImageListener;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.image.selector.library.bean.Image;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectImageActivity extends DataBindingActivity<ActivitySelectImageBinding> implements OnSelectImageListener {

    /**
     * The same list object as BabymapImageSelectorActivity.STATIC_IMAGES, read in onCreateAfter.
     */
    private List<Image> mImageList;
    /**
     * Paths of the selected images, seeded in onCreateAfter from images already checked on entry.
     */
    private ArrayList<String> mSelectImageList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_image;
    }

    @Override
    protected View getActivityToolBar(ViewGroup root) {
        return LayoutInflater.from(this).inflate(R.layout.layout_toolbar_image, root, false);
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivitySelectImageBinding binding) {
        mImageList = BabymapImageSelectorActivity.STATIC_IMAGES;
        for (Image i : mImageList) {
            if (i.isChecked()) {
                mSelectImageList.add(i.path);
            }
        }
        updateRightCount();
        initRecyclerPager(binding);
    }

    private void initRecyclerPager(ActivitySelectImageBinding binding) {
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.vp.setTriggerOffset(.5f);
        binding.vp.setFlingFactor(.25f);
        binding.vp.setLayoutManager(layout);

        SelectImageAdapter adapter = new SelectImageAdapter(mImageList);
        adapter.setOnSelectImageListener(this);
        binding.vp.setAdapter(adapter);
        binding.vp.setHasFixedSize(true);

        // The starting position comes from the "index" extra (default 0). The scroll and title run
        // 200 ms later on the view's queue, and the title uses that index directly, so index 2 of
        // 7 shows "3/7".
        int index = getIntent().getIntExtra("index", 0);
        binding.vp.postDelayed(() -> {
            binding.vp.scrollToPosition(index);
            updateImageCount(index);
        }, 200);

        binding.vp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The title is only refreshed once scrolling settles, from the pager's actual
                // current position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateImageCount();
                }
            }
        });
    }

    @Override
    public void onSelectedImage(Image image, boolean selected) {
        // Checking an image when nine are already selected shows the limit toast with the current
        // count, and neither the list nor EventBus is updated; unchecking is always accepted.
        if (selected && mSelectImageList.size() >= 9) {
            T.showToastCommon(this, String.format(getString(R.string.msg_amount_limit), "" + mSelectImageList.size()));
        } else {
            if (selected) {
                EventBus.getDefault().post(new SelectImageEvent(image, true));
                mSelectImageList.add(image.path);
            } else {
                EventBus.getDefault().post(new SelectImageEvent(image, false));
                // Removes the first path equal to the image's path.
                mSelectImageList.remove(image.path);
            }
            updateRightCount();
            updateImageCount();
        }
    }


    private void updateRightCount() {
        setRightButtonText(String.format(getString(R.string.btn_select_image_next), mSelectImageList.size()));
    }

    @Override
    public void clickRight(View v) {
        // At least one image must be selected before moving on.
        if (mSelectImageList.size() <= 0) {
            T.showToastCommon(this, getString(R.string.toast_min_image));
        } else {
            // "image_list" is removed before the remaining launch extras are forwarded, and
            // go_add_pin is read from those same extras.
            Bundle extras = getIntent().getExtras();
            extras.remove("image_list");
            BabymapIntent.startEditImageActivity(this, mSelectImageList, extras.getBoolean("go_add_pin"), extras);
        }
    }

    public void updateImageCount() {
        // The addition happens before the string concatenation because evaluation goes left to
        // right, so position 0 of 5 shows "1/5".
        setActivityTitle(((ActivitySelectImageBinding)getBinding()).vp.getActualCurrentPosition() + 1 + "/" + mImageList.size());
    }

    public void updateImageCount(int index) {
        setActivityTitle(index + 1 + "/" + mImageList.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from the next screen is relayed unchanged to this screen's caller,
        // and this screen closes.
        if (resultCode == 1) {
            setResult(1, data);
            finish();
        }
    }
}
