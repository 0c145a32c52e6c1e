/*
 * Stand-in for RxGalleryFinal's bucket record: a folder of images (or all images), with its
 * first image as cover.
 */
package cn.finalteam.rxgalleryfinal.bean;

import java.util.ArrayList;
import java.util.List;

public class BucketBean {

    private final String mBucketName;
    private final List<MediaBean> mMedia = new ArrayList<>();

    public BucketBean(String bucketName) {
        mBucketName = bucketName;
    }

    public String getBucketName() {
        return mBucketName;
    }

    public List<MediaBean> getMedia() {
        return mMedia;
    }

    public String getCover() {
        return mMedia.isEmpty() ? null : mMedia.get(0).getOriginalPath();
    }
}
