/*
 * Drives a right-side filter drawer for an activity list: buttons toggle, cancel or confirm the
 * drawer, an age radio group is built from a list of labels, and a sort radio group picks the sort
 * type. Confirming closes the drawer, sets the local-refresh flag and starts the list's pull
 * refresh, so whatever handles that refresh can read the flag and the checked age and sort through
 * the getters. The filter flag picks which analytics event reports the choice.
 */
package com.selsatix.client.service;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.model.fixed.ActivitySortType;
import com.selsatix.client.umeng.UmengAnalytics;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EBean
public class DrawerActivityFilterService {
    public static final int FILTER_FLAG_HOME = 0;
    public static final int FILTER_FLAG_VIP = 1;
    @ViewById(R.id.content_frame)
    View content_frame;
    @ViewById(R.id.drawer_menu_content)
    View drawer_menu_content;
    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer_home;
    @ViewById(R.id.rb_default)
    RadioButton rb_default;
    @ViewById(R.id.rg_age_filter)
    RadioGroup rg_age_filter;
    @RootContext
    Context context;
    @ViewById(R.id.listview)
    PullRefreshListView listview;
    @ViewById(R.id.rg_sort_type)
    RadioGroup rg_sort_type;
    /**
     * Set to true on confirm so the refresh started there can be told apart from a user pull; this
     * class never sets it back to false.
     */
    private boolean isLocalRefresh;
    /**
     * FILTER_FLAG_HOME selects the home analytics event; any other value selects the VIP event.
     */
    private int filterFlag = FILTER_FLAG_HOME;

    @UiThread
    public void resetFilterConfig() {
        // Checks the default sort button and, if age buttons exist, the first one; the child count
        // check keeps an empty group from being indexed.
        rb_default.setChecked(true);
        if (rg_age_filter.getChildCount() > 0)
            ((RadioButton) rg_age_filter.getChildAt(0)).setChecked(true);
    }

    @Click(R.id.btn_title_right)
    public void clickFilterRight() {
        clickFilter();
    }

    @Click(R.id.btn_home_right)
    public void clickFilter() {
        if (drawer_home.isDrawerOpen(Gravity.RIGHT)) {
            drawer_home.closeDrawer(Gravity.RIGHT);
        } else {
            drawer_home.openDrawer(Gravity.RIGHT);
        }
    }

    @Click(R.id.btn_drawer_cancel)
    public void clickDrawerCancel() {
        drawer_home.closeDrawer(Gravity.RIGHT);
    }

    @Click(R.id.btn_drawer_confirm)
    public void clickDrawerConfirm() {
        drawer_home.closeDrawer(Gravity.RIGHT);
        // The flag is set before setRefreshing so the refresh handling already sees it.
        setIsLocalRefresh(true);

        listview.setRefreshing();

        analytics();
    }

    @UiThread
    public void setAgeFilter(List<String> ageList) {
        // Buttons are built only while the group is empty, so a later call with a different list
        // keeps the first set of labels.
        if (rg_age_filter.getChildCount() <= 0) {
            for (int i = 0; i < ageList.size(); i++) {
                String age = ageList.get(i);
                RadioButton rb = (RadioButton) View.inflate(context, R.layout.item_home_age_filter, null);
                rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The view id is the list index, so for labels [a, b, c] checking c gives id 2,
                // which getCheckedAgeIndex returns.
                rb.setId(i);
                rb.setText(age);
                rg_age_filter.addView(rb);
            }
        }
    }

    public int getAgeFilterCount() {
        return rg_age_filter.getChildCount();
    }

    public boolean isLocalRefresh() {
        return isLocalRefresh;
    }

    public void setIsLocalRefresh(boolean localRefresh) {
        isLocalRefresh = localRefresh;
    }

    public int getCheckedAgeIndex() {
        // RadioGroup reports -1 when nothing is checked; that maps to 0 here, the same value as
        // the first label.
        if (rg_age_filter == null || rg_age_filter.getCheckedRadioButtonId() <= 0) return 0;
        return rg_age_filter.getCheckedRadioButtonId();
    }

    public String getCheckedAgeText() {
        String age = "";
        try {
            // Any failure in the lookup, such as no checked button, is caught and the empty string
            // is returned.
            RadioButton rb = (RadioButton) rg_age_filter.findViewById(rg_age_filter.getCheckedRadioButtonId());
            age = rb.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    public ActivitySortType getCheckedSortType() {
        ActivitySortType sortType;
        if (rg_sort_type == null) {
            sortType = ActivitySortType.INTELLIGENT;
        } else {
            RadioButton rb = (RadioButton) rg_sort_type.findViewById(rg_sort_type.getCheckedRadioButtonId());
            // Each sort button's tag holds an ActivitySortType constant name; with no sort group
            // bound, INTELLIGENT is used.
            sortType = ActivitySortType.valueOf((String) rb.getTag());
        }
        return sortType;
    }

    public void setFilterFlag(int flag) {
        filterFlag = flag;
    }


    public void analytics() {
        if (filterFlag == FILTER_FLAG_HOME) {
            UmengAnalytics.onEventHomeRecommendActivityFilter(context, getCheckedAgeText(), getCheckedSortType().value());
        } else {
            UmengAnalytics.onEventVipActivityFilter(context, getCheckedAgeText(), getCheckedSortType().value());
        }

    }
}
