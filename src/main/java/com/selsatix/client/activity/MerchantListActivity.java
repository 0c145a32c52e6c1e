/*
 * Shows a paged, pull-to-refresh list of merchants in one category, filtered by an age range and a
 * sort order picked from two drop-down popups. afterViews reads the category id, sets up both
 * popups and the row click listener, and then sends the first request. request() sends the list's
 * current page and each popup's checked index, and the pull listener passes replies back through
 * getDataList, onRefresh, onLoadMore and newAdapter. The popups get their option lists from the
 * first refresh reply that finds them without any. Picking an option changes the header label and
 * starts the list refreshing, and tapping a row opens either a branch list or the merchant's
 * detail page.
 */
package com.selsatix.client.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.adapter.MerchantListAdapter;
import com.selsatix.client.base.BasePullActivity;
import com.selsatix.client.model.library.AgencyBriefModel;
import com.selsatix.client.model.library.SubCategoryAgenciesPaginationModel;
import com.selsatix.client.popupwindow.FilterPopupWindow;
import com.selsatix.client.request.MerchantRequest;
import com.selsatix.client.response.OnPullResponseListener;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.umeng.UmengAnalytics;
import com.selsatix.client.utils.android.T;
import com.selsatix.client.util.babymap.BabymapSharedPreferences;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 商户列表
 * 
 */
@EActivity(R.layout.activity_merchant_list)
public class MerchantListActivity extends BasePullActivity implements
		AdapterView.OnItemClickListener {
	@ViewById
	PullRefreshListView listview;
	@ViewById(R.id.layout_merchant_filter)
	LinearLayout layout_merchant_filter;
	@ViewById(R.id.rb_merchant_age)
	TextView rb_merchant_age;
	@ViewById(R.id.rb_merchant_sort)
	TextView rb_merchant_sort;
	@ViewById(R.id.iv_arrow_merchant_age)
	ImageView iv_arrow_merchant_age;
	@ViewById(R.id.iv_arrow_merchant_sort)
	ImageView iv_arrow_merchant_sort;
	@Bean
	BabymapSharedPreferences sp;
	@ViewById(R.id.rg_merchant_filter)
	ViewGroup rg_merchant_filter;

	/**
	 * Read once from the "category_id" extra, and 0 when that extra is missing; it is sent
	 * unchanged with every page request.
	 */
	private long categoryId;
	private FilterPopupWindow ageFilterPopupWindow;
	private FilterPopupWindow sortFilterPopupWindow;
	/**
	 * Created in newAdapter; onLoadMore and onItemClick both use it, so they assume a first page
	 * has already been shown.
	 */
	private MerchantListAdapter adapter;
	/**
	 * Latest reply kept by getDataList; onItemClick reads its sub-category id for group rows.
	 */
	private SubCategoryAgenciesPaginationModel categoryResponse;

	@AfterViews
	@Override
	public void afterViews() {
		categoryId = getIntent().getLongExtra("category_id", 0);
		initView();
		// initView must run before request(), because request reads the checked index of both
		// popups, which initView creates.
		request();
	}

	private void initView() {
		sortFilterPopupWindow = new FilterPopupWindow(this);
		sortFilterPopupWindow
				.setOnCheckedOptionListener(new FilterPopupWindow.OnCheckedOptionListener() {
					@Override
					public void onCheckedOption(TextView rb, int checkedId) {
						// Sort index 1 needs a location, so if either stored coordinate is exactly
						// 0 only a toast appears, with no label change and no refresh. The
						// analytics event below is still sent in both branches.
						if (sortFilterPopupWindow.getCheckedIndex() == 1
								&& (sp.getLongitude() == 0 || sp.getLatitude() == 0)) {
							T.showToastCommon(
									MerchantListActivity.this,
									getString(R.string.toast_not_location));
						} else {
							rb_merchant_sort.setText(rb.getText());
							listview.setRefreshing();
						}
						UmengAnalytics.onEventMerchantFilter(MerchantListActivity.this, rb_merchant_age.getText().toString(),
								rb_merchant_sort.getText().toString());
					}
				});
		sortFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// A false tag marks this popup as closed, and setClickCheckedOption reads it to
				// choose between opening and closing; the arrow goes back to pointing down.
				rb_merchant_sort.setTag(false);
				iv_arrow_merchant_sort
						.setBackgroundResource(R.mipmap.arrow_solid_down);
			}
		});
		ageFilterPopupWindow = new FilterPopupWindow(this);
		ageFilterPopupWindow
				.setOnCheckedOptionListener(new FilterPopupWindow.OnCheckedOptionListener() {
					@Override
					public void onCheckedOption(TextView rb, int checkedId) {
						rb_merchant_age.setText(rb.getText());
						listview.setRefreshing();
						UmengAnalytics.onEventMerchantFilter(MerchantListActivity.this, rb_merchant_age.getText().toString(),
								rb_merchant_sort.getText().toString());
					}
				});
		ageFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				rb_merchant_age.setTag(false);
				iv_arrow_merchant_age
						.setBackgroundResource(R.mipmap.arrow_solid_down);
			}
		});
		listview.setOnItemClickListener(this);
	}

	@Override
	public void request() {
		// The page comes from the list and the two filter values are the popups' checked
		// positions, so a refresh started by a new choice sends that choice.
		MerchantRequest.getCategoryMerchantList(this, listview.getPage(),
				categoryId, ageFilterPopupWindow.getCheckedIndex(),
				sortFilterPopupWindow.getCheckedIndex(),
				new OnPullResponseListener<SubCategoryAgenciesPaginationModel>(
						listview) {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					@Override
					public List getDataList(
							SubCategoryAgenciesPaginationModel response) {
						// Saved for onItemClick; the agencies list is the data the pull listener
						// shows.
						categoryResponse = response;
						return response.getAgencies();
					}

					@SuppressWarnings({ "rawtypes", "unchecked" })
					@Override
					public void onRefresh(
							SubCategoryAgenciesPaginationModel response) {
						// Options are set only while a popup has none, so later refreshes keep the
						// existing list. The label starts as the first option, which needs a
						// non-empty list from the reply.
						if (sortFilterPopupWindow.getFilterOptionsCount() == 0) {
							rb_merchant_sort.setText(response.getOrderOptions()
									.get(0));
							sortFilterPopupWindow.setFilterOptions(response
									.getOrderOptions());
						}
						if (ageFilterPopupWindow.getFilterOptionsCount() == 0) {
							rb_merchant_age.setText(response
									.getAgeRangeFilter().get(0));
							ageFilterPopupWindow.setFilterOptions(response
									.getAgeRangeFilter());
						}
						resetFilterConfig();
					}

					@SuppressWarnings({ "rawtypes", "unchecked" })
					@Override
					public void onLoadMore(
							SubCategoryAgenciesPaginationModel response) {
						// Appends the next page's agencies to the adapter built by newAdapter.
						adapter.addItemAll(response.getAgencies());
					}

					@SuppressWarnings("rawtypes")
					@Override
					public ListAdapter newAdapter(List data) {
						adapter = new MerchantListAdapter(
								MerchantListActivity.this, (List) data);
						return adapter;
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The click position is one ahead of the adapter index, so position 1 maps to item 0.
		AgencyBriefModel model = adapter.getItem(position - 1);
		// Group rows open a branch list for the saved reply's sub-category, titled with the row;
		// other rows with no detail URL only show a toast, and the rest open that URL in the
		// merchant browser.
		if (model.getAgencyType() == AgencyBriefModel.AgencyTypeEnum.GROUP) {
			BabymapIntentService.startBranchMerchantListActivity(this,
					categoryResponse.getSubCategoryId(), model.getTitle());
		} else if (TextUtils.isEmpty(model.getTargetDetailsUrl())) {
			T.showToastCommon(this, "请选择商户");
		} else {
			BabymapIntentService.startBrowserActivity(this,
					MerchantBrowserActivity_.class, model.getTargetDetailsUrl());
		}

	}

	private void resetFilterConfig() {
	}

	@Click(R.id.rb_merchant_sort)
	public void checkedSort(View view) {
		setClickCheckedOption(view, rb_merchant_sort, iv_arrow_merchant_sort,
				sortFilterPopupWindow, ageFilterPopupWindow);
	}

	@Click(R.id.rb_merchant_age)
	public void checkedAge(View view) {
		setClickCheckedOption(view, rb_merchant_age, iv_arrow_merchant_age,
				ageFilterPopupWindow, sortFilterPopupWindow);
	}

	/**
	 * Toggles one popup: a true tag on the label means its popup is showing, so a second tap
	 * dismisses it, and the dismiss listener then resets the tag and arrow. Otherwise, including
	 * when the tag is null, the other popup is closed first so that only one drop-down is open,
	 * the arrow turns up, the popup drops below the tapped view and the tag becomes true.
	 */
	private void setClickCheckedOption(View clickView, TextView tv,
			ImageView arrow, PopupWindow showPopupWindow,
			PopupWindow dismissPopupWindow) {
		if (tv.getTag() != null && (boolean) tv.getTag()) {
			showPopupWindow.dismiss();
		} else {
			dismissPopupWindow.dismiss();
			arrow.setBackgroundResource(R.mipmap.arrow_solid_top);
			showPopupWindow.showAsDropDown(clickView);
			tv.setTag(true);
		}
	}

}
