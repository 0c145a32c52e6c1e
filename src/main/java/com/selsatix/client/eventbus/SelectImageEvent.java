/*
 * Event pairing an image with a flag that is true when it is being added; both are fixed at
 * construction, with no setters.
 */
package com.selsatix.client.eventbus;

import com.selsatix.image.selector.library.bean.Image;

public class SelectImageEvent {

    private Image image;

    private boolean add;

    public SelectImageEvent(Image image, boolean add) {
        this.image = image;
        this.add = add;
    }

    public Image getImage() {
        return image;
    }

    public boolean isAdd() {
        return add;
    }
}
