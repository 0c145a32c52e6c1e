/*
 * Creates a GetCouponService for a context, setting the activity field only when the context is an
 * Activity (otherwise logging a warning) and assigning the social-service bean built from the same
 * context; rebind repeats this wiring.
 */
package com.selsatix.client.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class GetCouponService_ extends GetCouponService {
  private Context context_;
  
  private GetCouponService_(Context context) {
    context_ = context;
    init_();
  }
  
  public static GetCouponService_ getInstance_(Context context) {
    return new GetCouponService_(context);
  }
  
  private void init_() {
    if (context_ instanceof Activity) {
      context = ((Activity) context_);
    } else {
      Log.w("GetCouponService_", "Due to Context class "+context_.getClass().getSimpleName()+", the @RootContext Activity won't be populated");
    }
    umengSocialService = UmengSocialService_.getInstance_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
