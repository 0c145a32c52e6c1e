/*
 * Read-only sub-category of agencies: numeric id, name and picture address, each with a getter
 * only. The id is 0 until set.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A sub-category of agencies.
 */
public class SubAgencyCategoryModel implements Serializable {

    private long id;
    private String categoryName;
    private String categoryImageUrl;

    public long getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImageUrl() {
        return categoryImageUrl;
    }
}
