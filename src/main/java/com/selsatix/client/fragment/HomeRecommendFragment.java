/*
 * Shows a pull-to-refresh list of home recommendations inside a drawer layout, and filters or
 * re-sorts it locally by age and sort radio groups. afterViews records the selected city, wires
 * item clicks and pulls, and starts the first request. request fetches the list from the server,
 * keeps the full result in homeData, binds a new adapter, and pushes the response's age filter
 * into the shared filter service. A pull either reruns the request or, when the filter service
 * flags a local refresh, calls filterLocal, which filters and sorts homeData into the adapter and
 * clears that flag. onResume triggers a refresh when the stored city differs from the one last
 * seen.
 */
package com.selsatix.client.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.base.OnPullListener;
import com.selsatix.client.R;
import com.selsatix.client.activity.MerchantBrowserActivity_;
import com.selsatix.client.adapter.HomeRecommendAdapter;
import com.selsatix.client.base.BaseProgressFragment;
import com.selsatix.client.manager.UIProgress;
import com.selsatix.client.model.library.HomeRecommedationsResponseModel;
import com.selsatix.client.model.library.RecommendationModel;
import com.selsatix.client.request.HomeRequest;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.DrawerActivityFilterService;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.utils.android.ViewUtil;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.volley.OnResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home_recommend)
public class HomeRecommendFragment extends BaseProgressFragment implements AdapterView.OnItemClickListener{

    @ViewById(R.id.content_frame)
    View content_frame;
    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer_home;
    @ViewById(R.id.drawer_menu_content)
    View drawer_menu_content;

    @ViewById(R.id.listview)
    PullRefreshListView listview;
    /**首页推荐列表主题view*/
    @ViewById(R.id.layout_title_view)
    View layout_title_view;
    /**年龄和排序方式筛选的RadioGroup*/
    @ViewById(R.id.rg_age_filter)
    RadioGroup rg_age_filter;
    @ViewById(R.id.rg_sort_type)
    RadioGroup rg_sort_type;
    @ViewById(R.id.rb_default)
    RadioButton rb_default;
    @Bean
    BabymapSharedPreferences sp;
    @Bean
    DrawerActivityFilterService filterService;
    private HomeRecommendAdapter adapter;
    private List<RecommendationModel> homeData;
    /** 已选择的城市id */
    private String selectCityId;

    @Override
    public void onResume() {
        super.onResume();
        // 判断选择的城市是否改变，不同的城市请求的数据不同
        if(sp != null && !sp.getSelectedCityId().equals(selectCityId)) {
            refreshing();
            selectCityId = sp.getSelectedCityId();
        }
    }

    @Override
    @AfterViews
    public void afterViews() {
        layout_title_view.setVisibility(View.VISIBLE);
        setStatusBarPadding();
        selectCityId = sp.getSelectedCityId();
        listview.setOnItemClickListener(this);
        listview.setOnPullListener(new OnPullListener<ListView>() {
            @Override
            public void onPullRefresh(PullToRefreshBase<ListView> refreshView, boolean isDownPull) {
                // The filter service decides whether this pull only re-applies the local filters;
                // filterLocal clears that flag, so the next plain pull goes back to the server.
                if (filterService.isLocalRefresh()) {
                    filterLocal();
                } else {
                    request();
                }
            }
        });
        request();
    }

    @Override
    protected void setStatusBarPadding() {
        // The top padding equals the status bar height and is applied only from KitKat on, to both
        // the content frame and the drawer menu.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            content_frame.setPadding(0, ViewUtil.getStatusBarHeight(getActivity()), 0, 0);
            drawer_menu_content.setPadding(0, ViewUtil.getStatusBarHeight(getActivity()), 0, 0);
        }
    }

    @Override
    public void request() {
        HomeRequest.getHomeRecommendList(getActivity(), new OnResponseListener<HomeRecommedationsResponseModel>(listview) {
            @Override
            public void onResponseSuccess(HomeRecommedationsResponseModel response) {
                // homeData keeps the unfiltered server list that filterLocal filters and sorts
                // from.
                homeData = response.getRecommendations();
                adapter = new HomeRecommendAdapter(getActivity(), response.getRecommendations());
                listview.setAdapter(adapter);
                // Each successful load replaces the age filter in the filter service and then
                // resets its filter config.
                filterService.setAgeFilter(response.getAgeRangeFilter());
                filterService.resetFilterConfig();
            }

            @Override
            public UIProgress getUIProgress() {
                return HomeRecommendFragment.this;
            }
        });
    }

    @CheckedChange(R.id.rb_distance)
    public void checkedChangeDistance(CompoundButton rb, boolean isChecked) {
        // Location counts as unknown when either stored coordinate is exactly 0; the distance
        // button is then unchecked at once, so it is not left checked without a position.
        if (isChecked && (sp.getLatitude() == 0 || sp.getLongitude() == 0)) {
            T.showToastCommon(getActivity(), "暂未获取到您的位置");
            rb.setChecked(false);
        }
    }

    public void filterLocal() {
        // With no loaded data, filtering is skipped, but the flag is still cleared and the refresh
        // indicator is still closed.
        if (homeData != null) {
            List<RecommendationModel> recommendationModels = new ArrayList<>();
            // A checked id of 0 keeps every item; recommendationModels then refers to homeData
            // itself, so the sort below reorders homeData in place.
            if (rg_age_filter.getCheckedRadioButtonId() == 0) {
                recommendationModels = homeData;
            } else {
                for (RecommendationModel recommend : homeData) {
                    // Each item's age tags are compared with the checked button id, and the item
                    // is appended once for each tag equal to it.
                    for (int filterAge: recommend.getFilterMetaForAge()) {
                        if (rg_age_filter.getCheckedRadioButtonId() == filterAge) {
                            recommendationModels.add(recommend);
                        }
                    }
                }
            }
            // The checked sort button picks the order: newest uses the publish order value,
            // distance uses distance tags, and any other id, including none checked, uses the
            // default order.
            if (rg_sort_type.getCheckedRadioButtonId() == R.id.rb_newest) {
                softReleaseTime(recommendationModels);
            } else if (rg_sort_type.getCheckedRadioButtonId() == R.id.rb_distance) {
                softDistance(recommendationModels);
            } else {
                softDefault(recommendationModels);
            }
            adapter.setDataSource(recommendationModels);
            adapter.notifyDataSetChanged();
        }
        filterService.setIsLocalRefresh(false);
        // The refresh indicator is closed 500 ms after the list is updated.
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                listview.onRefreshComplete();
            }
        }, 500);
    }

    @Click(R.id.tv_header_title)
    public void clickActivityTitle() {
        refreshing();
    }

    public void refreshing() {
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                listview.setRefreshing();
            }
        }, 400);
    }

    /**按照发布时间排序, 按照数据库的时间越小的越优先*/
    private List<RecommendationModel> softReleaseTime(List<RecommendationModel> data) {
        // Ascending by the publish order value, sorted in place and also returned; for example
        // values 3, 1, 2 end up as 1, 2, 3.
        Collections.sort(data, new Comparator<RecommendationModel>() {
            @Override
            public int compare(RecommendationModel lhs, RecommendationModel rhs) {
                return lhs.getDisplayOrderByPublishDate() < rhs.getDisplayOrderByPublishDate() ? -1
                        : (lhs.getDisplayOrderByPublishDate() == rhs.getDisplayOrderByPublishDate() ? 0 : 1);
            }
        });
        return data;
    }

    /**按照距离最近排序，按照数据库的距离越小的越优先*/
    private List<RecommendationModel> softDistance(List<RecommendationModel> data) {
        // Nonzero tags ascend and zero tags go last; for example tags 0, 5, 2 end up as 2, 5, 0.
        Collections.sort(data, new Comparator<RecommendationModel>() {
            @Override
            public int compare(RecommendationModel lhs, RecommendationModel rhs) {
                // A distance tag of 0 sorts after every nonzero tag; equal tags compare as equal.
                if (lhs.getDistanceTag() == rhs.getDistanceTag()) {
                    return 0;
                }
                if (lhs.getDistanceTag() == 0) {
                    return 1;
                }
                if (rhs.getDistanceTag() == 0) {
                    return -1;
                }
                return lhs.getDistanceTag() < rhs.getDistanceTag() ? -1 : 1;
            }
        });
        return data;
    }

    /**按照默认排序，按照数据库的默认排序数字小优先*/
    private List<RecommendationModel> softDefault(List<RecommendationModel> data) {
        // Ascending by the default display order value, sorted in place and also returned.
        Collections.sort(data, new Comparator<RecommendationModel>() {
            @Override
            public int compare(RecommendationModel lhs, RecommendationModel rhs) {
                return lhs.getDefaultDisplayOrder() < rhs.getDefaultDisplayOrder() ? -1
                        : (lhs.getDefaultDisplayOrder() == rhs.getDefaultDisplayOrder() ? 0 : 1);
            }
        });
        return data;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is reduced by one before lookup, so list position 1 maps to adapter
        // item 0.
        RecommendationModel recommend = adapter.getItem(position - 1);
        BabymapIntentService.startBrowserActivity(getActivity(), MerchantBrowserActivity_.class, recommend.getTargetDetailsUrl());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onSuperViewCreated(view, savedInstanceState);
    }

}
