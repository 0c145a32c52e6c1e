/*
 * Click targets for views that hold an activity; each one either opens a screen or goes back.
 * Every method except clickAddBoard does nothing when the activity is null.
 */
package com.selsatix.client.listener;

import android.app.Activity;
import android.view.View;

import com.selsatix.client.activity.FriendListActivity;
import com.selsatix.client.utils.android.IntentUtil;
import com.selsatix.client.utils.babymap.BabymapIntent;

public class EventHandler {

  private Activity activity;

  public EventHandler(Activity activity) {
    this.activity = activity;
  }

  public void clickBack(View view) {
    if (activity != null) {
      // Goes through onBackPressed so the activity's own back handling runs.
      activity.onBackPressed();
    }
  }

  public void clickAddBoard(View view) {
    // Uses the clicked view's context, so it works even without an activity.
    BabymapIntent.startCreateBoardHtml(view.getContext());
  }

  public void clickAddPin(View view) {
    if (activity != null) {
      BabymapIntent.startImageSelectorActivity(activity, 9);
    }
  }

  public void clickModifyProfile(View view) {
    if (activity != null) {
      BabymapIntent.startModifyProfileHtml(activity);
    }
  }

  public void clickAddFriend(View view) {
    if (activity != null) {
      IntentUtil.startActivity(activity, FriendListActivity.class);
    }
  }

  public void clickAddPoiLocation(View view) {
    if (activity != null) {
      BabymapIntent.startPoiSearchActivity(activity);
    }
  }
}
