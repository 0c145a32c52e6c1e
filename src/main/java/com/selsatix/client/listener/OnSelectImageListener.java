/*
 * Callback receiving an image and whether it is now selected.
 */
package com.selsatix.client.listener;

import com.selsatix.image.selector.library.bean.Image;

public interface OnSelectImageListener {

    void onSelectedImage(Image image, boolean isSelected);

}
