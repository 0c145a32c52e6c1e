/*
 * Maps a privacy level string to a drawable id, either by building a mipmap resource name or by
 * matching two enum names.
 */
package com.selsatix.client.helper;

import android.content.Context;

import com.selsatix.client.R;
import com.selsatix.client.model.library.PinDetailModel;

/**
 * 隐私页面工具
 */
public class PrivacyHelper {

  /**
   * 获取对应的隐私图标
   */
  public static int getPrivacyIcon(Context ctx, String privacyLevel) {
    // "PRIVATE" becomes ic_privacy_private; getIdentifier yields 0 when no mipmap has that name.
    return ctx.getResources()
        .getIdentifier("ic_privacy_" + privacyLevel.toLowerCase(), "mipmap",
            ctx.getPackageName());
  }

  /**
   * 获取Pin详情的隐私图标
   */
  public static int getPinDetailPrivacyIcon(String privacyLevel) {
    int result = 0;
    // The comparison ignores case, and any other level, null included, keeps 0.
    if (PinDetailModel.PrivacyLevelEnum.ONE_DEGREE_OPEN.name().equalsIgnoreCase(privacyLevel)) {
      result = R.mipmap.ic_pin_detail_privacy_friend;
    } else if (PinDetailModel.PrivacyLevelEnum.PRIVATE.name().equalsIgnoreCase(privacyLevel)) {
      result = R.mipmap.ic_pin_detail_privacy_private;
    }
    return result;
  }
}
