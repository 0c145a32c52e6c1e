/*
 * Callback run when a gallery image is checked or unchecked; it may throw to reject it.
 */
package com.selsatix.library.gallery;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public interface OnImageMultipleCheckListener {
    boolean onImageCheck(MediaBean mediaBean, boolean isChecked) throws Exception;
}
