/*
 * Stand-in for the Umeng social SDK's per-platform share content: text, title, link and image.
 */
package com.umeng.socialize.media;

public class BaseShareContent implements UMediaObject {

    private String mShareContent;
    private String mTargetUrl;
    private String mTitle;
    private UMImage mShareMedia;

    public void setShareContent(String shareContent) {
        mShareContent = shareContent;
    }

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setShareMedia(UMImage shareMedia) {
        mShareMedia = shareMedia;
    }
}
