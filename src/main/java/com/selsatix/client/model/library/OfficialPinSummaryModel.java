/*
 * Read-only short form of an official pin: string id, title and picture address, each with a
 * getter only.
 */
package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * An official pin listed under a pin.
 */
public class OfficialPinSummaryModel implements Serializable {

    private String pinId;
    private String title;
    private String pinImageUrl;

    public String getPinId() {
        return pinId;
    }

    public String getTitle() {
        return title;
    }

    public String getPinImageUrl() {
        return pinImageUrl;
    }
}
