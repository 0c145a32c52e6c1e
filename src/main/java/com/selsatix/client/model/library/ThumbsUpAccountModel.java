/*
 * Read-only record of one account that thumbed up a pin: string user id, display name and picture
 * address.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * An account that thumbed up a pin.
 */
public class ThumbsUpAccountModel implements Serializable {

    private String userId;
    private String name;
    private String imageUrl;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
