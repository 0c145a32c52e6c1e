/*
 * Lists the boards that can hold a reply to a parent pin and, when one is tapped, opens the pin
 * picker for that board. The parent pin id comes from the launching intent and is passed both to
 * the board request and on to the next screen. Each successful response builds a new adapter, and
 * the activity listens for that adapter's item clicks.
 */
package com.selsatix.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selsatix.client.R;
import com.selsatix.client.adapter.HasBoradAdapter;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.databinding.ActivityHasBoradBinding;
import com.selsatix.client.model.library.BoardModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingSubscriber;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.List;

public class HasBoradActivity extends
		DataBindingActivity<ActivityHasBoradBinding> implements
		BaseRecyclerAdapter.OnItemClickListener {

	@Override
	protected int getContentViewId() {
		return R.layout.activity_has_borad;
	}

	private String mParentPinId;
	private HasBoradAdapter adapter;

	@Override
	protected void onCreateAfter(Bundle savedInstanceState,
								 ActivityHasBoradBinding binding) {
		setActivityTitle("在已有合集里选笔记");
		// This is null when the extra is absent. It is passed unchanged to the board request and
		// to HasPinActivity.
		mParentPinId = getIntent().getStringExtra("parent_pin_id");
		requestData();
	}

	public void requestData() {
		RetrofitClient.defaultSubscribe(
				RetrofitClient.with(this)
						.createService(IPinRequest.class)
						.getBoardsForPostPin(mParentPinId),
				new SimpleLoadingSubscriber<List<BoardModel>>(this) {

					@Override
					public void onResponse(
							List<BoardModel> response) {
						// A new adapter is built for each response rather than reused, so a
						// retried request replaces the whole list.
						adapter = new HasBoradAdapter(response);
						adapter.setOnItemClickListener(HasBoradActivity.this);
						getBinding().rv.setAdapter(adapter);
					}

					@Override
					public View getLoadingRoot(
							Context context) {
						return getBinding().getRoot();
					}

					@Override
					public void onClickError(View v) {
						requestData();
					}
				});
	}

	@Override
	public void onItemClick(BaseRecyclerAdapter adapter,
							View view, int position) {
		// The board is read from this.adapter, the field, not from the adapter parameter. Its id
		// is cast to int for the next screen.
		BabymapIntent.startHasPinActivity(this,
				mParentPinId, (int) this.adapter.getItem(position).getId());
	}

}
