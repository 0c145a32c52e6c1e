/*
 * Stand-in for RxGalleryFinal's media record: an image on the device, with its size.
 */
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {

    private final String mOriginalPath;
    private final int mWidth;
    private final int mHeight;

    public MediaBean(String originalPath, int width, int height) {
        mOriginalPath = originalPath;
        mWidth = width;
        mHeight = height;
    }

    public String getOriginalPath() {
        return mOriginalPath;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
