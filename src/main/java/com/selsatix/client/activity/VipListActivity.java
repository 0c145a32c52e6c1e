/*
 * Shows a paged list of VIP merchants that can be pulled to refresh from the top or to load more
 * from the bottom. Each request takes the list's current page and the filter service's checked age
 * index and sort type. The pull listener hands the first page to a new adapter and appends later
 * pages to it. On refresh it loads the age-filter options from the response. Tapping a row opens
 * that merchant's detail URL in the browser screen.
 */
package com.selsatix.client.activity;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selsatix.client.R;
import com.selsatix.client.adapter.HomeRecommendAdapter;
import com.selsatix.client.base.BasePullActivity;
import com.selsatix.client.model.library.RecommendationModel;
import com.selsatix.client.model.library.VipCommercesPaginationModel;
import com.selsatix.client.request.VipRequest;
import com.selsatix.client.response.OnPullResponseListener;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.service.DrawerActivityFilterService;
import com.selsatix.client.utils.android.ViewUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fragment_home_recommend)
public class VipListActivity extends BasePullActivity implements AdapterView.OnItemClickListener {
	
	
	@ViewById(R.id.listview)
	PullRefreshListView listview;
	
	@ViewById(R.id.layout_title_view)
	View layout_title_view;

	@ViewById(R.id.btn_title_left)
	View btn_title_left;
	
	@ViewById(R.id.content_frame)
	View content_frame;

	@ViewById(R.id.drawer_menu_content)
	View drawer_menu_content;

	@Bean
	DrawerActivityFilterService filterService;

	private HomeRecommendAdapter activityAdapter;
	
	@Override
	@AfterViews
	public void afterViews() {
		layout_title_view.setVisibility(View.VISIBLE);
		btn_title_left.setVisibility(View.VISIBLE);
		// BOTH turns on pull-down refresh and pull-up paging.
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		listview.setOnItemClickListener(this);
		setStatusBarPadding();

		activityService.setButtonRightDrawable(R.mipmap.ico_main_filter);
		// Sets the filter service's flag to 1 before the first request reads its checked options.
		filterService.setFilterFlag(1);

		request();
	}

	/**
	 * Sends the layout through onSuperSetContentView instead of the inherited setContentView path.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.onSuperSetContentView(layoutResID);
	}
	
	protected void setStatusBarPadding() {
		// On SDK 19 and later the content fits the system windows, and the drawer is pushed down
		// by the status bar height so it starts below the bar.
		if (Build.VERSION.SDK_INT >= 19) {
			content_frame.setFitsSystemWindows(true);
			drawer_menu_content.setPadding(0, ViewUtil.getStatusBarHeight(this), 0, 0);
		}
	}

	@Override
	public void request() {
		OnPullResponseListener<VipCommercesPaginationModel> listener = new OnPullResponseListener<VipCommercesPaginationModel>(listview) {

			@Override
			public void onLoadMore(VipCommercesPaginationModel response) {
				activityAdapter.addItemAll(response.getCommerces());
			}

			@Override
			public List getDataList(VipCommercesPaginationModel response) {
				return response.getCommerces();
			}

			@Override
			public void onRefresh(VipCommercesPaginationModel response) {
				// Age-range options are taken from the response only while none are loaded, so
				// later refreshes do not reset the user's filter choices.
				if (filterService.getAgeFilterCount() == 0) {

					filterService.setAgeFilter(response.getAgeRangeFilter());
					filterService.resetFilterConfig();
				}
			}

			@Override
			public ListAdapter newAdapter(List data) {
				// The adapter is kept so load-more pages and item clicks can use it.
				activityAdapter = new HomeRecommendAdapter(VipListActivity.this, data);
				return activityAdapter;
			}
		};
		VipRequest.getVipActivity(this, listview.getPage(), filterService.getCheckedAgeIndex(), filterService.getCheckedSortType(),
				listener);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Class<MerchantBrowserActivity_> browserActivity = MerchantBrowserActivity_.class;

		// Subtracts one so that list position 1 maps to adapter row 0, skipping the header row the
		// list places above the adapter's rows.
		RecommendationModel recommend = activityAdapter.getItem(position - 1);
		BabymapIntentService.startBrowserActivity(this, browserActivity, recommend.getTargetDetailsUrl());
	}
}
