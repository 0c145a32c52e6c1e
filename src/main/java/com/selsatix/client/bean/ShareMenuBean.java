/*
 * Describes one entry of a share or pin menu: an icon and a label resource plus either a pin
 * action type or a share platform. The constructor used decides the kind, and isShare records
 * which kind was chosen.
 */
package com.selsatix.client.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareMenuBean {

    private int iconResId;
    private int labelResId;
    private boolean isShare;

    private PinMenuType pinMenuType;

    private SHARE_MEDIA shareMedia;//U-Shared分享类型，不为空是，表示分享图片功能

    /**
     * Builds a pin-action item: isShare is false and shareMedia stays null.
     */
    public ShareMenuBean(@DrawableRes int iconResId, @StringRes int labelResId, PinMenuType pinMenuType) {
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        this.pinMenuType = pinMenuType;
        this.isShare = false;
    }

    /**
     * Builds a share item: isShare is true and pinMenuType stays null.
     */
    public ShareMenuBean(@DrawableRes int iconResId, @StringRes int labelResId, SHARE_MEDIA shareMedia) {
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        this.shareMedia = shareMedia;
        this.isShare = true;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public void setLabelResId(int labelResId) {
        this.labelResId = labelResId;
    }

    public boolean isShare() {
        return isShare;
    }

    /**
     * Setters change fields independently, so flipping isShare here neither clears nor fills
     * pinMenuType or shareMedia.
     */
    public void setShare(boolean share) {
        isShare = share;
    }

    public enum PinMenuType {
        CHANGE_BOARD,
        PIN_DELETE,
        PIN_ADD_FRIEND,
        PIN_REPORT,
        PIN_SHARE_IMAGE,
    }

    public PinMenuType getPinMenuType() {
        return pinMenuType;
    }

    public void setPinMenuType(PinMenuType pinMenuType) {
        this.pinMenuType = pinMenuType;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public void setShareMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }
}
