/*
 * Builds a DrawerActivityFilterService for a context, registers for view notifications, and binds
 * the drawer, list and radio-group fields and the four button click handlers once the host's views
 * are available. The two UI-thread methods are posted to the main looper, so calls from any thread
 * have their view changes run later on the UI thread rather than at once.
 */
package com.selsatix.client.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DrawerActivityFilterService_ extends DrawerActivityFilterService
    implements OnViewChangedListener {

  private Context context_;
  private Handler handler_ = new Handler(Looper.getMainLooper());

  private DrawerActivityFilterService_(Context context) {
    context_ = context;
    init_();
  }

  public static DrawerActivityFilterService_ getInstance_(Context context) {
    return new DrawerActivityFilterService_(context);
  }

  private void init_() {
    // Registers with the current notifier so onViewChanged runs when the host's views are ready;
    // every view field stays null until then.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    context = context_;
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each view is looked up by a fixed id; one absent from the host layout leaves its field null.
    content_frame = hasViews.findViewById(R.id.content_frame);
    drawer_menu_content = hasViews.findViewById(R.id.drawer_menu_content);
    drawer_home = ((DrawerLayout) hasViews.findViewById(R.id.drawer_layout));
    rb_default = ((RadioButton) hasViews.findViewById(R.id.rb_default));
    rg_age_filter = ((RadioGroup) hasViews.findViewById(R.id.rg_age_filter));
    listview = ((PullRefreshListView) hasViews.findViewById(R.id.listview));
    rg_sort_type = ((RadioGroup) hasViews.findViewById(R.id.rg_sort_type));
    {
      View view = hasViews.findViewById(R.id.btn_drawer_confirm);
      // A missing button is skipped, so layouts that have only some of the four buttons still bind
      // the ones they contain.
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clickDrawerConfirm();
          }
        });
      }
    }
    {
      View view = hasViews.findViewById(R.id.btn_home_right);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clickFilter();
          }
        });
      }
    }
    {
      View view = hasViews.findViewById(R.id.btn_title_right);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clickFilterRight();
          }
        });
      }
    }
    {
      View view = hasViews.findViewById(R.id.btn_drawer_cancel);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clickDrawerCancel();
          }
        });
      }
    }
  }

  @Override
  public void resetFilterConfig() {
    // Posting defers the reset until the main queue reaches it, so the radio state is not yet
    // reset when this method returns.
    handler_.post(new Runnable() {
      @Override
      public void run() {
        DrawerActivityFilterService_.super.resetFilterConfig();
      }
    });
  }

  @Override
  public void setAgeFilter(final List<String> ageList) {
    handler_.post(new Runnable() {
      @Override
      public void run() {
        DrawerActivityFilterService_.super.setAgeFilter(ageList);
      }
    });
  }
}
