package com.selsatix.image.selector.library.bean;

import java.util.ArrayList;

/**
 * A directory of images: its name and its images, newest first.
 */
public class Folder {

    public String name;
    public ArrayList<Image> images = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }
}
