/*
 * Data binding adapters and conversions used from layouts. Each image attribute loads a URL
 * through BabymapImageLoader with its own placeholder and error image. Conversions turn timestamps
 * and enums into display text. The zoom adapters compute a starting zoom from the loaded bitmap
 * and the screen size for TouchImageView. No state is shared between the methods.
 */
package com.selsatix.client.utils.babymap;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.selsatix.client.R;
import com.selsatix.client.model.library.MyPageModel;
import com.selsatix.client.model.library.PinDetailModel;
import com.selsatix.client.utils.android.DateUtil;
import com.selsatix.client.view.LoadingTouchImageView;
import com.selsatix.client.view.TouchImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.orhanobut.logger.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据绑定的通用处理
 */
public class BabymapDataBindingAdapter {


    /**
     * The default head image serves as both loading and failure image.
     */
    @BindingAdapter("bindHead")
    public static void loadHead(ImageView iv, String url) {
        BabymapImageLoader.displayImage(url, iv, R.mipmap.default_head, R.mipmap.default_head);
    }

    @BindingAdapter("bindImageGray")
    public static void loadImageDarkGray(ImageView iv, String url) {
        BabymapImageLoader.displayImage(url, iv, R.color.border_light_black, R.color.border_light_black);
    }

    /**
     * For CENTER_CROP views the colour placeholder is shown FIT_XY so it fills the view, and
     * cropping returns once the bitmap arrives; other scale types show the placeholder as they
     * are.
     */
    @BindingAdapter("bindCornerImage")
    public static void loadCornerDarkGray(final ImageView iv, String url) {
        ImageView.ScaleType scaleType = iv.getScaleType();
        Drawable loadingDrawable = new ColorDrawable(iv.getResources().getColor(R.color.border_light_black));
        if (scaleType != ImageView.ScaleType.CENTER_CROP) {
            BabymapImageLoader.displayImage(url, iv, loadingDrawable, loadingDrawable);
        } else {
            BabymapImageLoader.displayImage(url, iv, loadingDrawable, loadingDrawable, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // Loading, failed and cancelled states all show the stretched placeholder
                    // colour.
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    super.onLoadingStarted(imageUri, view);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    super.onLoadingFailed(imageUri, view, failReason);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    super.onLoadingCancelled(imageUri, view);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Cropping is restored only for a real bitmap.
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    super.onLoadingComplete(imageUri, view, loadedImage);
                }
            });
        }
    }

    @BindingAdapter("bindImage")
    public static void loadImage(ImageView iv, String url) {
        BabymapImageLoader.displayImage(url, iv);
    }

    @BindingAdapter("bindSystemMessageImage")
    public static void loadSystemMessageImage(ImageView iv, String url) {
        BabymapImageLoader.displayImage(url, iv, R.mipmap.img_system_message, R.mipmap.img_system_message);
    }

    @BindingAdapter("bindBoardImage")
    public static void loadBoardImage(ImageView iv, String url) {
        BabymapImageLoader.displayImage(url, iv, R.mipmap.ic_board_default, R.mipmap.ic_board_default);
    }

    /**
     * Both attributes must be bound for this adapter to apply; a live root pin leaves the current
     * image untouched, otherwise masked shows the shield image and unmasked the deleted image.
     */
    @BindingAdapter({"bindDeleteErrorImage", "bindMaskedErrorImage"})
    public static void loadPinErrorImage(ImageView iv, boolean rootRepinLive, boolean rootRepinMasked) {
        if (!rootRepinLive) {
            if (rootRepinMasked) {
                iv.setImageResource(R.mipmap.bg_root_pin_shield);
            } else {
                iv.setImageResource(R.mipmap.bg_root_pin_delete);
            }
        }
    }

    /**
     * Data binding applies this automatically where a long expression feeds a String setter.
     */
    @BindingConversion
    public static String convertReleaseTime(long releaseTime) {
        return DateUtil.getIntervalTime(releaseTime);
    }

    @BindingConversion
    public static String convertRelationship(MyPageModel.RelationshipToBabiesEnum relationshipToBabies) {
        // Any value other than MOTHER, null included, yields the father label.
        return relationshipToBabies == MyPageModel.RelationshipToBabiesEnum.MOTHER ? "妈妈" : "爸爸";
    }

    /**
     * Not annotated, so layouts must call it directly; empty or null input returns "".
     */
    public static String convertPinFromUrl(String pinFromUrl) {
        if (TextUtils.isEmpty(pinFromUrl)) {
            return "";
        } else {
            try {
                final String regex = "(?<=http://|\\.)[^.]*?\\.(com|cn|net|org|biz|info|cc|tv)";
                final Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                final Matcher matcher = pattern.matcher(pinFromUrl);
                // With no match, group() throws IllegalStateException, which is caught so the
                // whole input string is returned.
                matcher.find();
                return matcher.group();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pinFromUrl;
    }

    public static CharSequence convertPinPrivateLevelText(Context context, String pinPrivacy) {
        // Comparison ignores case against the enum names; null or unknown values give the empty
        // text.
        if (PinDetailModel.PrivacyLevelEnum.PRIVATE.name().equalsIgnoreCase(pinPrivacy)) {
            return context.getResources().getText(R.string.text_privacy_level_private2);
        }
        if (PinDetailModel.PrivacyLevelEnum.ONE_DEGREE_OPEN.name().equalsIgnoreCase(pinPrivacy)) {
            return context.getResources().getText(R.string.text_privacy_level_friend);
        }
        return context.getResources().getText(R.string.text_empty);
    }

    /**
     * Data binding chooses between the two overloads by view type; this one forwards to the inner
     * image view.
     */
    @BindingAdapter("bindZoomImage")
    public static void loadZoomImage(final LoadingTouchImageView iv, String url) {
        loadZoomImage(iv.getImageView(), url);
    }

    @BindingAdapter("bindZoomImage")
    public static void loadZoomImage(final ImageView iv, String url) {
        // FIT_CENTER holds until the bitmap arrives; no placeholder or error drawable is given.
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        BabymapImageLoader.displayImage(url, iv, null, null, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Only a TouchImageView gets zoom settings; setting both the minimum and the
                // current zoom makes the image open at that zoom.
                if (iv instanceof TouchImageView) {
                    DisplayMetrics displayMetrics = iv.getResources().getDisplayMetrics();
                    int bitmapWidth = loadedImage.getWidth();
                    int bitmapHeight = loadedImage.getHeight();
                    // Screen pixels stand in for the view size here.
                    float minZoom = getMinZoom(bitmapWidth, bitmapHeight, displayMetrics.widthPixels, displayMetrics.heightPixels);
                    ((TouchImageView) iv).setMinZoom(minZoom);
                    ((TouchImageView) iv).setZoom(minZoom);
                }
                super.onLoadingComplete(imageUri, view, loadedImage);
            }
        });
    }

    /**
     * Scales so the bitmap fills the screen's other side. For 1000x3000 on 1080x1920, 3.0 > 1.78,
     * and the fitted width is (int)(1920*0.333) = 640, so the zoom is 1080/640 = 1.6875. For
     * 2000x1000, the fitted height is 540, giving 1920/540 ≈ 3.56. Truncation to int can slightly
     * raise the result.
     */
    private static float getMinZoom(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        Logger.d("---->" + bitmapWidth + " " + bitmapHeight + " " + viewWidth + " " + viewHeight);
        float scale;
        // 按图片与屏幕的宽高比决定以高度还是宽度铺满
        if ((float) bitmapHeight / (float) bitmapWidth > (float) viewHeight / (float) viewWidth) {
            scale = (float) bitmapWidth / (float) bitmapHeight;
            int canvasWidth = (int) (viewHeight * scale);
            scale = (float) viewWidth / (float) canvasWidth;
        } else {
            scale = (float) bitmapHeight / (float) bitmapWidth;
            int canvasHeight = (int) (viewWidth * scale);
            scale = (float) viewHeight / (float) canvasHeight;
        }
        return scale;
    }

    private static float getMinZoom3(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        Logger.d("---->" + bitmapWidth + " " + bitmapHeight + " " + viewWidth + " " + viewHeight);
        float scale;
        float fw = (float) viewWidth / (float) bitmapWidth;
        float fh = (float) viewHeight / (float) bitmapHeight;
        if (bitmapWidth > bitmapHeight) {
            if (bitmapWidth < viewWidth) {
                scale = fw;
            } else {
                scale = (float) bitmapHeight / (float) bitmapWidth;
                int canvasHeight = (int) (viewWidth * scale);
                scale = (float) viewHeight / (float) canvasHeight;
            }
        } else {
            if (bitmapHeight < viewHeight) {
                scale = fh;
            } else {
                scale = (float) bitmapWidth / (float) bitmapHeight;
                int canvasWidth = (int) (viewHeight * scale);
                scale = (float) viewWidth / (float) canvasWidth;
            }
        }
        return scale;
    }

    private static float getMinZoom2(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        float scale;
        float fw = (float) viewWidth / (float) bitmapWidth;
        float fh = (float) viewHeight / (float) bitmapHeight;
        if (bitmapWidth > bitmapHeight) {
            scale = fw;
            int imageheight = (int) (bitmapHeight * scale);
            scale = (float) viewHeight / (float) imageheight;
        } else {
            scale = fh;
            int imageWidth = (int) (bitmapWidth * scale);
            scale = (float) viewWidth / (float) imageWidth;
        }
        return scale;
    }

}
