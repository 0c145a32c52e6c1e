/*
 * Creates a DialogService for a context and wires its fields: the activity field is set only when
 * the context is an Activity, otherwise a warning is logged and it stays unset, and the
 * preferences bean is built from the same context.
 */
package com.selsatix.client.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.selsatix.client.util.babymap.BabymapSharedPreferences_;

public final class DialogService_ extends DialogService {
  private Context context_;
  
  private DialogService_(Context context) {
    context_ = context;
    init_();
  }
  
  public static DialogService_ getInstance_(Context context) {
    return new DialogService_(context);
  }
  
  private void init_() {
    if (context_ instanceof Activity) {
      context = ((Activity) context_);
    } else {
      Log.w("DialogService_", "Due to Context class "+context_.getClass().getSimpleName()+", the @RootContext Activity won't be populated");
    }
    sp = BabymapSharedPreferences_.getInstance_(context_);
  }

  /**
   * Reruns the same wiring for a new context; a non-Activity context keeps whatever activity was
   * set before.
   */
  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
