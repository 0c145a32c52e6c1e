/*
 * Read-only description of a share: the allowed methods as plain strings, a title, description and
 * picture, and two page addresses. VipSharingMetaModel extends it and adds no members.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;
import java.util.List;

/**
 * What a share gives to the others: the ways allowed (ShareType names) and the page.
 */
public class VoucherSharingMetaModel implements Serializable {

    private List<String> allowedSharingMethods;
    private String title;
    private String description;
    private String imageUrl;
    /**
     * h5Url and weixinH5Url are independent strings, and neither falls back to the other here.
     */
    private String h5Url;
    private String weixinH5Url;

    public List<String> getAllowedSharingMethods() {
        return allowedSharingMethods;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getWeixinH5Url() {
        return weixinH5Url;
    }
}
