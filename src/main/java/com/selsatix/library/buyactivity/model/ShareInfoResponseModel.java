/*
 * Read-only share data for an order: a title, a description, an image URL and a bookmark URL, with
 * only getters.
 */
package com.selsatix.library.buyactivity.model;

import java.io.Serializable;

/**
 * What a paid activity order shares.
 */
public class ShareInfoResponseModel implements Serializable {

    private String shareTitle;
    private String shareDesc;
    private String shareImgUrl;
    private String bookmarkUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getBookmarkUrl() {
        return bookmarkUrl;
    }
}
