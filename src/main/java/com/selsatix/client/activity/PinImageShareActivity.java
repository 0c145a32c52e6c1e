/*
 * Shows a pin's images with the author, time and text taken from intent extras, and lets the user
 * switch the main image through thumbnail tabs. It also shares a rendered picture of that content.
 * The toolbar and thumbnail strip slide out of view 1.5 s after creation, and each tap on the main
 * image toggles them. mFullScreen records which state is shown and changes only when an animation
 * ends. The toolbar's right action draws the content layout and its logo strip into one bitmap,
 * attaches a 400-px-wide thumbnail and opens a share dialog whose choice is passed on with the pin
 * id.
 */
package com.selsatix.client.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.databinding.ActivityImageShareBinding;
import com.selsatix.client.databinding.ItemShareThumbnailBinding;
import com.selsatix.client.dialog.ShareDialogV1;
import com.selsatix.client.listener.PinShareListener;
import com.selsatix.client.umeng.UmengSocialize;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.android.ViewUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

public class PinImageShareActivity extends DataBindingActivity<ActivityImageShareBinding> {
    /**
     * Becomes true only when the hide animation ends and false when the show animation ends. While
     * an animation runs it keeps the old value, so a tap during one starts that same animation
     * again.
     */
    private boolean mFullScreen;
    private String mPinId;

    @Override
    protected View getActivityToolBar(ViewGroup viewGroup) {
        // Supplies no toolbar view here; the screen finds R.id.toolbar by id instead.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_image_share;
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState, ActivityImageShareBinding binding) {
        mPinId = getIntent().getStringExtra("pin_id");
        setStatusBarPadding(binding);
        initFullScreeConfig();
        bindShareContent(binding);
        // Padding is adjusted first, then the tap toggle is set up and the content is bound. The
        // bars hide 1500 ms later through a Handler on the creating thread.
        new Handler().postDelayed(() -> enterFullScreen(findViewById(R.id.toolbar), getBinding().tabShareThumbnail), 1500);
    }

    protected void setStatusBarPadding(ActivityImageShareBinding binding) {
        // From API 19 the root's top padding is removed and the status bar height is added to the
        // toolbar's height and top padding. For example, a 72 px status bar and a 168 px toolbar
        // give a 240 px toolbar with 72 px more top padding.
        if (Build.VERSION.SDK_INT >= 19) {
            binding.getRoot().setPadding(binding.getRoot().getPaddingLeft(), 0,
                    binding.getRoot().getPaddingRight(), binding.getRoot().getPaddingBottom());

            View toolBar = findViewById(R.id.toolbar);
            if (toolBar != null) {
                int statusBarProgressHeight = ViewUtil.getStatusBarHeight(this);
                int vHeight = statusBarProgressHeight + toolBar.getLayoutParams().height;
                toolBar.getLayoutParams().height = vHeight;
                toolBar.setPadding(toolBar.getPaddingLeft(),
                        toolBar.getPaddingTop() + statusBarProgressHeight,
                        toolBar.getPaddingRight(), toolBar.getPaddingBottom());
            }
            // The detail layout is sized to the full display height.
            getBinding().layoutShareContentDetail.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels;
        }
    }

    private void initFullScreeConfig() {
        // Each tap hides the bars if they are shown and shows them if they are hidden.
        getBinding().ivShareImage.getImageView().setOnClickListener((v) -> {
            if (mFullScreen) {
                quitFullScreen(findViewById(R.id.toolbar), getBinding().tabShareThumbnail);
            } else {
                enterFullScreen(findViewById(R.id.toolbar), getBinding().tabShareThumbnail);
            }
        });
    }

    private void bindShareContent(ActivityImageShareBinding binding) {
        Intent data = getIntent();
        // image_list must be present and non-empty, since get(0) below throws otherwise; the first
        // image is shown at start.
        final ArrayList<String> imageList = data.getStringArrayListExtra("image_list");
        binding.setImageUrl(imageList.get(0));
        binding.setAuthor(data.getStringExtra("author"));
        // create_time falls back to 0 when the extra is missing.
        binding.setCreateTime(data.getLongExtra("create_time", 0));
        binding.setPinContent(data.getStringExtra("share_content"));

        // Adds one tab per image, each with an inflated thumbnail view, so a tab's position equals
        // its index in imageList.
        for (int i = 0; i < imageList.size(); i++) {
            final TabLayout.Tab tab = binding.tabShareThumbnail.newTab();
            ItemShareThumbnailBinding thumbnailBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_share_thumbnail, null, false);
            thumbnailBinding.setImage(imageList.get(i));
            tab.setCustomView(thumbnailBinding.getRoot());
            binding.tabShareThumbnail.addTab(tab);
        }
        binding.tabShareThumbnail.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab swaps the main image to the URL at the same index.
                getBinding().setImageUrl(imageList.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Over 500 ms, slides v1 up by its height while sliding v2 down by its height; does nothing
     * when already full screen. Heights are read at call time, so a view whose height is still 0
     * does not move.
     */
    public void enterFullScreen(View v1, View v2) {
        if (!mFullScreen) {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator ani1 = ObjectAnimator.ofFloat(v1, "translationY", 0, -v1.getHeight());
            ObjectAnimator ani2 = ObjectAnimator.ofFloat(v2, "translationY", 0, v2.getHeight());
            set.setDuration(500);
            set.playTogether(ani1, ani2);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mFullScreen = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            set.start();
        }
    }

    /**
     * Mirror of enterFullScreen: animates both views from their off-screen offsets back to 0 over
     * 500 ms; does nothing unless full screen.
     */
    public void quitFullScreen(View v1, View v2) {
        if (mFullScreen) {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator ani2 = ObjectAnimator.ofFloat(v2, "translationY", v2.getHeight(), 0);
            ObjectAnimator ani1 = ObjectAnimator.ofFloat(v1, "translationY", -v1.getHeight(), 0);
            set.setDuration(500);
            set.playTogether(ani1, ani2);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mFullScreen = false;

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            set.start();
        }
    }


    /**
     * The full-size capture is the shared image, and a copy scaled by 400 / width is its thumb.
     * For example, a 1080 px wide capture scales by about 0.37 to 400 px wide, with the height
     * scaled by the same factor.
     */
    private UMImage getContentScreenShot() {
        Bitmap bitmap = createViewBitmap();
        UMImage result = new UMImage(this, bitmap);

        float thumbnailWidth = 400;
        float scale = thumbnailWidth / bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        result.setThumb(new UMImage(this, bitmap));
        return result;
    }

    /**
     * Shows the logo strip first, so its height counts: the bitmap is as wide as the content and
     * as tall as content plus logo.
     */
    private Bitmap createViewBitmap() {
        getBinding().layoutShareContentLogo.setVisibility(View.VISIBLE);
        int width = ViewUtil.getViewWidth(getBinding().layoutShareContent);
        int height = ViewUtil.getViewHeight(getBinding().layoutShareContent) + ViewUtil.getViewHeight(getBinding().layoutShareContentLogo);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        // Destroying the cache before building it makes the capture reflect the current view
        // state.
        getBinding().layoutShareContent.setDrawingCacheEnabled(true);
        getBinding().layoutShareContent.destroyDrawingCache();
        getBinding().layoutShareContent.buildDrawingCache();
        Bitmap contentBitmap = getBinding().layoutShareContent.getDrawingCache();
        canvas.drawBitmap(contentBitmap, 0, 0, null);

        getBinding().layoutShareContentLogo.setDrawingCacheEnabled(true);
        getBinding().layoutShareContentLogo.destroyDrawingCache();
        getBinding().layoutShareContentLogo.buildDrawingCache();
        Bitmap logoBitmap = getBinding().layoutShareContentLogo.getDrawingCache();
        // The logo is drawn directly under the content, at the content bitmap's height.
        canvas.drawBitmap(logoBitmap, 0, contentBitmap.getHeight(), null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return image;
    }

    @Override
    public void clickRight(View v) {
        // Does nothing until the main image has a drawable.
        if (getBinding().ivShareImage.getImageView().getDrawable() != null) {
            UMImage umImage = getContentScreenShot();
            if (umImage == null) {
                T.showToastCommon(this, "分享图片异常");
            } else {
                ShareDialogV1.getInstance(this).show(new ShareDialogV1.OnShareItemClickListener() {
                    @Override
                    public void onShareItemClick(SHARE_MEDIA item) {
                        // The share listener also gets the pin id.
                        UmengSocialize.share(PinImageShareActivity.this, item, umImage, new PinShareListener(PinImageShareActivity.this, mPinId));
                    }
                });
            }
        }
    }
}
