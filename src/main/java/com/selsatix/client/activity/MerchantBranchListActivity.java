/*
 * Lists the branch merchants of one category in a pull-to-refresh list and opens a tapped
 * merchant's details page in MerchantBrowserActivity. OnPullResponseListener handles paging:
 * newAdapter builds the list adapter and also stores it in the adapter field, and later pages are
 * appended through onLoadMore.
 */
package com.selsatix.client.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullRefreshListView;
import com.selsatix.client.R;
import com.selsatix.client.adapter.MerchantListAdapter;
import com.selsatix.client.base.BasePullActivity;
import com.selsatix.client.model.library.AgencyBriefModel;
import com.selsatix.client.model.library.SubCategoryGroupedAgenciesModel;
import com.selsatix.client.request.MerchantRequest;
import com.selsatix.client.response.OnPullResponseListener;
import com.selsatix.client.service.BabymapIntentService;
import com.selsatix.client.utils.android.T;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_merchant_branch_list)
public class MerchantBranchListActivity extends BasePullActivity implements
		AdapterView.OnItemClickListener {
	private long categoryId;
	private String merchantTitle;
	@ViewById
	View main_view;
	@ViewById
	PullRefreshListView listview;

	private MerchantListAdapter adapter;

	@AfterViews
	@Override
	public void afterViews() {
		// Missing extras give category 0 and a null title, and both are passed unchanged to the
		// request.
		categoryId = getIntent().getLongExtra("category_id", 0);
		merchantTitle = getIntent().getStringExtra("merchant_title");
		listview.setOnItemClickListener(this);
		request();
	}

	@Override
	public void request() {
		MerchantRequest.getBranchMerchantList(this, categoryId, merchantTitle,
				new OnPullResponseListener<SubCategoryGroupedAgenciesModel>(
						listview) {

					@Override
					public void onLoadMore(
							SubCategoryGroupedAgenciesModel response) {
						// Appends to the adapter assigned in newAdapter; the field stays null
						// until newAdapter has run.
						adapter.addItemAll(response.getAgencies());
					}

					@Override
					public List getDataList(
							SubCategoryGroupedAgenciesModel response) {
						return response.getAgencies();
					}

					@Override
					public ListAdapter newAdapter(List data) {
						adapter = new MerchantListAdapter(
								MerchantBranchListActivity.this, data);
						return adapter;
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are shifted by one, so list position 1 reads adapter item 0. A merchant
		// without a details URL only shows a prompt to choose a merchant.
		AgencyBriefModel agencyBriefModel = adapter.getItem(position - 1);
		if (TextUtils.isEmpty(agencyBriefModel.getTargetDetailsUrl())) {
			T.showToastCommon(this, "请选择商户");
		} else
			BabymapIntentService.startBrowserActivity(this,
					MerchantBrowserActivity_.class,
					agencyBriefModel.getTargetDetailsUrl());
	}

}
