/*
 * Holds constants for pin paging, image upload and selection limits, and page and default image
 * addresses.
 */
package com.selsatix.client.config;

public class BabymapConfig {

    public static final int PAGE_SIZE_PIN = 20;//baby pin分页大小

    /**
     * 500 * 1024 gives 512000 bytes.
     */
    public static final int MAX_IMAGE_SIZE = 500 * 1024;//上传图片的大小

    public static final int MAX_SELECT_IMAGE_COUNT = 9;//添加pin最大选取图片张数

    public static final String URL_HTML_DISCLAIMER = "http://api.example/puffin//mobile/agreements/disclaimer";//免责申明

    public static final String URL_HTML_ABOUT = "http://api.example/puffin//mobile/agreements/about";// 关于我们

    public static final String URL_DEFAULT_PIN_IMAGE = "http://images.cdn.example/pins/default_pin_image.png";

}
