/*
 * Supplies one app-wide BabymapSharedPreferences_ built from the application context, so holding
 * it does not keep any Activity alive.
 */
package com.selsatix.client.util.babymap;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BabymapSharedPreferences_
  extends BabymapSharedPreferences
{

  private static BabymapSharedPreferences_ instance_;
  private Context context_;

  private BabymapSharedPreferences_(Context context) {
    super(context);
    context_ = context;
  }

  private void init_() {
  }

  public static BabymapSharedPreferences_ getInstance_(Context context) {
    if (instance_ == null) {
      // The current view-change notifier is swapped out during construction and restored right
      // after, so building the bean registers nothing with it.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new BabymapSharedPreferences_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

}
