/*
 * Share listener that runs the base result handling and then records a share statistic for a pin.
 */
package com.selsatix.client.listener;

import android.app.Activity;

import com.selsatix.client.umeng.UmengSocialize;
import com.selsatix.client.umeng.UmengStatistic;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PinShareListener extends UmengSocialize.SimpleShareListener {

  private Activity activity;
  private String pinId;

  public PinShareListener(Activity activity, String pinId) {
    super(activity);
    this.activity = activity;
    this.pinId = pinId;
  }

  @Override public void onResult(SHARE_MEDIA share_media) {
    super.onResult(share_media);
    // Sends the pin id and leaves the URL null, the reverse of the URL share listener.
    UmengStatistic.onEventShare(activity, pinId, null);
  }
}
