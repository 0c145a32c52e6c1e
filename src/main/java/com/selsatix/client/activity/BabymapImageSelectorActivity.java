/*
 * Hosts an image grid fragment for picking photos and turns the fragment's callbacks into a result
 * for the caller. Launch extras set the selection limit and whether picks go on to an edit screen.
 * Multi-select taps build up mImageData and update the right button count. A single pick, a camera
 * shot or the right button then sends the list through setImageCallback. The activity is
 * registered on EventBus from creation to destruction, so finish requests and selection changes
 * from other screens reach it.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityMultiImageSelectorBinding;
import com.selsatix.client.eventbus.FinishEvent;
import com.selsatix.client.eventbus.SelectImageEvent;
import com.selsatix.client.utils.babymap.BabymapIntent;
import com.selsatix.image.selector.library.MultiImageSelectorFragment;
import com.selsatix.image.selector.library.bean.Folder;
import com.selsatix.image.selector.library.bean.Image;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BabymapImageSelectorActivity extends DataBindingActivity<ActivityMultiImageSelectorBinding> implements MultiImageSelectorFragment.Callback {
    private MultiImageSelectorFragment mImageSelectorFragment;
    /**
     * Set to the fragment's current image list just before the preview screen is started from a
     * grid tap.
     */
    public static ArrayList<Image> STATIC_IMAGES ;
    private int maxImageCount;
    private boolean goImageEdit;
    private boolean goAddPin;
    /**
     * Paths picked so far in multi-select mode, in the order they were picked.
     */
    private ArrayList<String> mImageData = new ArrayList<>();

    @Override
    protected View getActivityToolBar(ViewGroup parent) {
        View mToolBar = LayoutInflater.from(this).inflate(R.layout.layout_toolbar_image, parent, false);
        TextView tv = (TextView) mToolBar.findViewById(R.id.tv_activity_title);

        Drawable drawable = getResources().getDrawable(R.drawable.text_indicator);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so its intrinsic size
        // is applied first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
        return mToolBar;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_multi_image_selector;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityMultiImageSelectorBinding binding) {
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setActivityTitle("所有照片");

        Intent intent = getIntent();
        // With no image_count extra the limit is 1, which picks single-selection mode below.
        maxImageCount = intent.getIntExtra("image_count", 1);
        goImageEdit = intent.getBooleanExtra("go_image_edit", false);
        goAddPin = intent.getBooleanExtra("go_add_pin", false);

        // 0 = single selection, 1 = multi selection
        if (maxImageCount == 1) {
            onCreateMultiImageSelector(maxImageCount, 0);
        } else {
            onCreateMultiImageSelector(maxImageCount, 1);
        }
    }

    @Override
    protected void clickTitle(View v) {
        // Any failure here is only printed, including an empty fragment list when get(0) is
        // called.
        try {
            Fragment fragment = getSupportFragmentManager().getFragments().get(0);
            if (fragment instanceof MultiImageSelectorFragment) {
                MultiImageSelectorFragment imageSelectorFragment = (MultiImageSelectorFragment) fragment;
                View parent = findViewById(R.id.toolbar);
                imageSelectorFragment.showFolderPopupWindow(parent, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Object object = parent.getAdapter().getItem(position);
                        // Row 0 puts back the all-photos title; other rows that hold a Folder show
                        // that folder's name.
                        if (position == 0) {
                            setActivityTitle("所有照片");
                            return;
                        }
                        if (object instanceof Folder) {
                            Folder folder = (Folder) object;
                            setActivityTitle(folder.name);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onCreateMultiImageSelector(int maxImageCount, int selectCountMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", maxImageCount);
        bundle.putInt("select_count_mode", selectCountMode);
        // The fragment is told to show a camera entry, whose result comes back through
        // onCameraShot.
        bundle.putBoolean("show_camera", true);
        mImageSelectorFragment = (MultiImageSelectorFragment) Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.image_grid, mImageSelectorFragment).commit();
    }

    // 选择图片回调
    @Override
    public void onSingleImageSelected(String path) {
        // The path is in the list only for the callback and is removed afterwards, so mImageData
        // keeps just the multi-select picks.
        mImageData.add(path);
        setImageCallback();
        mImageData.remove(path);
    }

    @Override
    public void onImageSelected(String path) {
        mImageData.add(path);
        setImageCountText();
    }

    @Override
    public void onImageUnselected(String path) {
        mImageData.remove(path);
        setImageCountText();
    }

    @Override
    public void onCameraShot(File imageFile) {
        String imagePath = imageFile.getAbsolutePath();
        mImageData.add(imagePath);
        setImageCallback();
        mImageData.remove(imagePath);
    }

    @Override
    public void onImageClick(int imageClickPosition, String imagePath) {
        ArrayList<Image> images = mImageSelectorFragment.getImages();
        // The preview opens only when the grid holds fewer than 800 images; otherwise the tap does
        // nothing.
        if (images.size() < 800) {
            STATIC_IMAGES = images;
            // With 10 images, a tap at position 3 passes index 2; a position above 10 passes 0.
            BabymapIntent.startSelectImageActivity(this, images, images.size() >= imageClickPosition ? imageClickPosition - 1 : 0);
        }
    }

    public void setImageCallback() {
        ArrayList<String> imageCallbacks;
        // Only the first maxImageCount paths are sent: with a limit of 3 and 5 picks, the first 3
        // go.
        if (mImageData.size() > maxImageCount) {
            imageCallbacks = new ArrayList<String>();
            for (int i = 0; i < maxImageCount; i++) {
                imageCallbacks.add(mImageData.get(i));
            }
        } else {
            imageCallbacks = mImageData;
        }
        if (goImageEdit) {
            // The launch extras are passed on along with the chosen paths.
            BabymapIntent.startEditImageActivity(this, imageCallbacks, goAddPin, getIntent().getExtras());
        } else {
            Intent data = new Intent();
            data.putExtra("image_list", imageCallbacks);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void setImageCountText() {
        setRightButtonText("下一步(" + mImageData.size() + ")");
    }

    @Override
    public void clickRight(View v) {
        // An empty selection shows a toast and sends nothing.
        if (mImageData.size() <= 0) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }

        setImageCallback();
    }

    /**
     * Returns the picked paths only for request code 555 with RESULT_OK and a non-empty
     * image_list, and null in every other case.
     */
    public static ArrayList<String> getImageSelectorList(int requestCode, int resultCode, Intent data) {
        ArrayList<String> images = null;
        if (requestCode == 555 && resultCode == RESULT_OK) {
            if (data != null) {
                images = data.getStringArrayListExtra("image_list");
                if (images.size() <= 0) {
                    images = null;
                }
            }
        }
        return images;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from request code 556 or 588 closes this screen as well.
        if (resultCode == 1 && (requestCode == 556 || requestCode == 588)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(FinishEvent event) {
        // Only an event that names this exact class closes the screen.
        if (event.getActivityClass() == getClass()) finish();
    }

    @Subscribe
    public void onEventMainThread(SelectImageEvent event) {
        // The checked flag follows the event's add flag before the fragment updates the grid cell
        // at the image's stored position.
        event.getImage().setChecked(event.isAdd());
        mImageSelectorFragment.selectImageFromGrid(event.getImage(), 1, event.getImage().getPosition());
    }
}
