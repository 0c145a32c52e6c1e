/*
 * Hosts a MultiImageSelectorFragment set up for one image with the camera shown, and hands the
 * chosen path back to the caller. A tapped image and a camera shot both end in setImageCallback,
 * which returns the path under default_result with RESULT_OK and finishes. The static starter
 * opens the generated activity for a result tagged REQUEST_IMAGE.
 */
package com.selsatix.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selsatix.client.R;
import com.selsatix.client.base.BaseFragmentActivity;
import com.selsatix.image.selector.library.MultiImageSelectorFragment;

import java.io.File;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 多图片选择的后台
 */
@EActivity(R.layout.activity_multi_image_selector)
public class BabymapMultiImageSelectorActivity extends BaseFragmentActivity implements MultiImageSelectorFragment.Callback {
    /** Request code for image selection */
    public static final int REQUEST_IMAGE = 555;
    @Override
    @AfterViews
    protected void afterViews() {
        // The fragment manager restores an added fragment when the activity is recreated, so a new
        // one is added only while the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.image_grid) == null) {
            onCreateMultiImageSelector();
        }
    }

    @Override
    protected void initFragment() {
    }

    @Override
    protected int getContentId() {
        return 0;
    }
    
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        activityService.setContentView(layoutResID);
    }


    private void onCreateMultiImageSelector() {
        Bundle bundle = new Bundle();
        // The arguments are fixed here: at most one image, mode 0, camera shown.
        bundle.putInt("max_select_count", 1);
        bundle.putInt("select_count_mode", 0);
        bundle.putBoolean("show_camera", true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.image_grid, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle))
                .commit();
    }
    


    /**
    * 打开图片选择
    */
    @Deprecated
    public static void startMultiImageSelectorActivity(Activity activity, int selectCount) {
        Intent intent = new Intent(activity,BabymapMultiImageSelectorActivity_.class);
        intent.putExtra("show_camera", true);
        // A count of 1 picks mode 0; any other count, including 0 or a negative one, picks mode 1.
        if (selectCount == 1) {
            intent.putExtra("select_count_mode", 0);
        } else {
            intent.putExtra("select_count_mode", 1);
        }
        intent.putExtra("max_select_count", selectCount);
        intent.putStringArrayListExtra("default_list", new ArrayList<String>());
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }
    

    @Override
    public void onSingleImageSelected(String path) {
        setImageCallback(path);
    }

    /**
     * Only single selection and camera shots return a result; these multi-select callbacks do
     * nothing.
     */
    @Override
    public void onImageSelected(String path) {
    }

    @Override
    public void onImageUnselected(String path) {
    }

    @Override
    public void onCameraShot(File imageFile) { 
        setImageCallback(imageFile.getAbsolutePath());
    }

    public void setImageCallback(String filePath) {
        // The caller reads the path from default_result in onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("default_result", filePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    
}
