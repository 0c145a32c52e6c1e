/*
 * Wraps the Umeng social SDK. Each share method builds a ShareAction for one platform and starts
 * it, and the given listener receives the outcome. getPlatformInfo asks UMShareAPI for the
 * signed-in user's profile. The nested listeners turn outcomes into toasts, and SimpleAuthListener
 * passes a completed sign-in on to its abstract onAuthComplete. ShareMediaInfo maps a platform to
 * the label and icon resources a share button shows.
 */
package com.selsatix.client.umeng;

import android.app.Activity;

import com.selsatix.client.R;
import com.selsatix.client.utils.android.T;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

/**
 * Sharing and third-party sign-in through the Umeng social SDK (its ShareAction / UMShareAPI
 * form). The older UMSocialService form is UmengSocial.
 */
public class UmengSocialize {

    /**
     * Shares a link: title, text, the page url and an image url (may be null).
     */
    public static void share(Activity activity, SHARE_MEDIA shareMedia, String title, String text, String url,
                             String image, UMShareListener listener) {
        // The chain sets the platform, title, text and target url on one builder, which the
        // following steps keep adding to.
        ShareAction action = new ShareAction(activity).setPlatform(shareMedia)
                .withTitle(title)
                .withText(text)
                .withTargetUrl(url);
        // With a null image the share carries no media; a given image url is wrapped in a UMImage
        // built with the activity.
        if (image != null) {
            action.withMedia(new UMImage(activity, image));
        }
        // The listener is attached before share() starts the share, so the result reaches it.
        action.setCallback(listener).share();
    }

    /**
     * Shares an image only.
     */
    public static void share(Activity activity, SHARE_MEDIA shareMedia, UMImage image, UMShareListener listener) {
        // Same builder flow as the link share, with the image as the only content and no title,
        // text or url.
        new ShareAction(activity).setPlatform(shareMedia).withMedia(image).setCallback(listener).share();
    }

    /**
     * Signs in on the platform and hands its user profile to the listener.
     */
    public static void getPlatformInfo(Activity activity, SHARE_MEDIA shareMedia, UMAuthListener listener) {
        // The profile, an error or a cancel arrives through the listener's callbacks rather than
        // as a return value.
        UMShareAPI.get(activity).getPlatformInfo(activity, shareMedia, listener);
    }

    /**
     * Tells the user how a share ended.
     */
    public static class SimpleShareListener implements UMShareListener {
        /**
         * The activity that the share toasts are shown on.
         */
        private Activity activity;

        public SimpleShareListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Each callback shows one fixed toast for success, failure or cancel; the platform and
            // the Throwable are not used.
            T.showToastCommon(activity, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            T.showToastCommon(activity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            T.showToastCommon(activity, "分享取消");
        }
    }

    /**
     * Hands a completed sign-in to onAuthComplete, and tells the user when it failed or was
     * cancelled.
     */
    public static abstract class SimpleAuthListener implements UMAuthListener {
        private Activity activity;

        public SimpleAuthListener(Activity activity) {
            this.activity = activity;
        }

        /**
         * Receives the platform's user data map exactly as the SDK delivered it to onComplete.
         */
        public abstract void onAuthComplete(SHARE_MEDIA platform, int action, Map<String, String> info);

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            onAuthComplete(platform, action, data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The error text comes from a string resource while the cancel text is inline; the
            // Throwable is dropped.
            T.showToastCommon(activity, R.string.toast_auth_error);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            T.showToastCommon(activity, "授权取消");
        }
    }

    /**
     * The label and icon a share target shows with.
     */
    public static class ShareMediaInfo {
        private int labelResId;
        private int iconResId;

        private ShareMediaInfo(int labelResId, int iconResId) {
            this.labelResId = labelResId;
            this.iconResId = iconResId;
        }

        /**
         * A null platform throws NullPointerException at this switch, since Java switches on an
         * enum call ordinal().
         */
        public static ShareMediaInfo conver(SHARE_MEDIA shareMedia) {
            switch (shareMedia) {
                case WEIXIN:
                    return new ShareMediaInfo(R.string.label_pin_share_wechat, R.mipmap.img_share_wechat);
                case WEIXIN_CIRCLE:
                    return new ShareMediaInfo(R.string.label_pin_share_circle, R.mipmap.img_share_wechat_circle);
                case SINA:
                    return new ShareMediaInfo(R.string.label_pin_share_weibo, R.mipmap.img_share_weibo);
                case QQ:
                    return new ShareMediaInfo(R.string.label_pin_share_qq, R.mipmap.img_share_qq);
                default:
                    // QZONE and every platform without its own case get the QZone label and icon,
                    // so a platform not listed above shows as QZone.
                    return new ShareMediaInfo(R.string.label_pin_share_qzone, R.mipmap.img_share_qzone);
            }
        }

        public int getLabelResId() {
            return labelResId;
        }

        public int getIconResId() {
            return iconResId;
        }
    }
}
