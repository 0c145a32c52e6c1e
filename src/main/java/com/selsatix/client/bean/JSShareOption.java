/*
 * Holds a page's share request as read-only values. There are no setters, so the fields are set
 * only reflectively or keep their defaults: null, and 0 for numColumns.
 */
package com.selsatix.client.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * What a page asks to share, and the share targets to offer.
 */
public class JSShareOption {

    private String title;
    private String content;
    private String targetUrl;
    private String imageUrl;
    private int numColumns;
    /**
     * Null when the request names no targets, so callers must check before iterating.
     */
    private SHARE_MEDIA[] shareMedias;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public SHARE_MEDIA[] getShareMedias() {
        return shareMedias;
    }
}
