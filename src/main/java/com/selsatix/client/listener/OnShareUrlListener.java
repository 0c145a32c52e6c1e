/*
 * Share listener that runs the base result handling and then records a share statistic for a URL.
 */
package com.selsatix.client.listener;

import android.app.Activity;

import com.selsatix.client.umeng.UmengSocialize;
import com.selsatix.client.umeng.UmengStatistic;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class OnShareUrlListener extends UmengSocialize.SimpleShareListener {

  private Activity activity;
  private String shareUrl;

  public OnShareUrlListener(Activity activity, String shareUrl) {
    super(activity);
    this.activity = activity;
    this.shareUrl = shareUrl;
  }

  @Override public void onResult(SHARE_MEDIA share_media) {
    super.onResult(share_media);
    // Passes null for the pin id, since this share is identified by its URL.
    UmengStatistic.onEventShare(activity, null, shareUrl);
  }
}
