package com.selsatix.image.selector.library.bean;

import java.io.Serializable;

/**
 * An image on the device: its file path, whether it is selected, and its position in the list the
 * selector grid shows.
 */
public class Image implements Serializable {

    public String path;
    private boolean checked;
    private int position;

    public Image(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
