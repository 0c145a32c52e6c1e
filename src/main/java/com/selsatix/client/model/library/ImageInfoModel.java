/*
 * Holds two addresses for one image, the full size and the thumbnail, each readable and settable
 * on its own.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * One image of a pin and its thumbnail.
 */
public class ImageInfoModel implements Serializable {

    private String url;
    /**
     * Separate from url, so setting one never changes the other.
     */
    private String thumbnailUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
