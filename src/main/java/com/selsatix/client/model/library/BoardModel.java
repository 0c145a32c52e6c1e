/*
 * Mutable holder of one board's numeric id, name and cover image address, with a plain getter and
 * setter for each field.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * A board: its id, name and cover image.
 */
public class BoardModel implements Serializable {

    /**
     * A long, so it is 0 until set.
     */
    private long id;
    private String name;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
