/*
 * Wraps a list of strings stored by reference, so later changes to that list show through the
 * getter.
 */
package com.selsatix.client.eventbus;

import java.util.List;

public class ImageDataEvent {
    private List<String> imageData;

    public List<String> getImageData() {
        return imageData;
    }

    public ImageDataEvent(List<String> imageData) {
        this.imageData = imageData;
    }
}
