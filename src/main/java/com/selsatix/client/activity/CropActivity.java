/*
 * Lets the user crop the image file named by the "image" extra to a square with uCrop, then
 * returns the saved file's path. startShowCrop sets up the crop view and its overlay, and
 * clickRight later crops and saves a JPEG into the upload image directory. On success the path
 * goes back under the same "image" key with RESULT_OK. If the image fails to load, a toast shows
 * and the screen closes. If the crop fails, a toast shows and the screen stays open.
 */
package com.selsatix.client.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityCropBinding;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.babymap.BabymapFile;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;

import java.io.File;

public class CropActivity extends DataBindingActivity<ActivityCropBinding> {

    @Override
    protected View getActivityToolBar(ViewGroup root) {
        View activityToolBar = LayoutInflater.from(this).inflate(R.layout.layout_toolbar_button, root, false);
        return activityToolBar;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_crop;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityCropBinding binding) {
        setActivityTitle("选取");
        setRightButtonText("完成");
        startShowCrop(binding);
    }

    private void startShowCrop(ActivityCropBinding binding) {

        // The "image" extra must be present. A null path makes new File throw before the try block
        // below.
        String path = getIntent().getStringExtra("image");

        Uri sourceUri = Uri.fromFile(new File(path));

        // The output file is named by the current time in milliseconds, so each crop writes a new
        // file.
        Uri destinationUri = Uri.fromFile(new File(BabymapFile.getUploadImageDirectory(), System.currentTimeMillis() + ".jpg"));

        try {
            GestureCropImageView cropImageView = binding.uCrop.getCropImageView();

            cropImageView.setPadding(0, 0, 0, 0);
            // Caps the saved image at 800 by 800 pixels. With the 1:1 frame below, the result is a
            // square no larger than 800 pixels a side.
            cropImageView.setMaxResultImageSizeX(800);
            cropImageView.setMaxResultImageSizeY(800);
            cropImageView.setRotateEnabled(false);

            OverlayView overlayView = binding.uCrop.getOverlayView();

            // A ratio of 1 gives a square crop frame. The circle dimmed layer shades everything
            // outside a circle inside it.
            overlayView.setTargetAspectRatio(1);
            overlayView.setPadding(0, 0, 0, 0);
            overlayView.setCircleDimmedLayer(true);

            // Loading the source can throw. The catch reports it, shows a toast and closes the
            // screen, so it never stays open with no image.
            cropImageView.setImageUri(sourceUri, destinationUri);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("" + e, e);
            T.showToastCommon(this, "图片加载失败");
            finish();
        }
    }

    @Override
    public void clickRight(View v) {
        // Saves at JPEG quality 80 into the destination URI set in startShowCrop.
        getBinding().uCrop.getCropImageView().cropAndSaveImage(Bitmap.CompressFormat.JPEG, 80, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY) {
                setCropResult(resultUri.getPath());
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                T.showToastCommon(CropActivity.this, "裁剪失败");
                Logger.e("" + t, t);
            }
        });
    }


    private void setCropResult(String path) {
        Intent data = new Intent();
        // Uses the same "image" key as the input extra, so the caller reads the cropped path where
        // it sent the source path.
        data.putExtra("image", path);
        setResult(RESULT_OK, data);
        finish();
    }

}
