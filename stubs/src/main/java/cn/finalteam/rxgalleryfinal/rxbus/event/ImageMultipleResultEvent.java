/*
 * Stand-in for RxGalleryFinal's multiple-choice result: the checked images.
 */
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public class ImageMultipleResultEvent {

    private final List<MediaBean> mResult;

    public ImageMultipleResultEvent(List<MediaBean> result) {
        mResult = result;
    }

    public List<MediaBean> getResult() {
        return mResult;
    }
}
