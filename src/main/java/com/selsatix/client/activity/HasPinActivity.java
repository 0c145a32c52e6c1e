/*
 * Lets the user pick one of their pins from a chosen board and post it as a reply to a parent pin.
 * The activity supplies a toolbar with a right button and hosts a paging fragment. The fragment
 * reads the parent pin id and board id from the launching intent, pages pins into a two-column
 * staggered grid, and shows the right button only when pins exist. Either a right-button click or
 * an activity result carrying a pin_id posts the chosen pin. On success, a PostPinEvent goes out
 * on the default EventBus, and both this screen and the board list screen are finished.
 */
package com.selsatix.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.R;
import com.selsatix.client.adapter.PinCardSelectAdapter;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.app.ActivityCollector;
import com.selsatix.client.databinding.ActivityFragmentContentBinding;
import com.selsatix.client.databinding.FragmentHasPinBinding;
import com.selsatix.client.eventbus.PostPinEvent;
import com.selsatix.client.fragment.base.DataBindingPagingFragment;
import com.selsatix.client.listener.OnActivityResultListener;
import com.selsatix.client.listener.OnRightButtonClickListener;
import com.selsatix.client.model.PinModel;
import com.selsatix.client.model.library.PinForBoardPaginationModel;
import com.selsatix.client.request.RetrofitClient;
import com.selsatix.client.request.exception.EmptyDataException;
import com.selsatix.client.request.request.IPinRequest;
import com.selsatix.client.request.subscriber.SimpleLoadingDialogSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class HasPinActivity extends
		DataBindingFragmentContainerActivity<HasPinActivity.HasPinFragment> {

	@Override
	protected View getActivityToolBar(ViewGroup container) {
		// The button variant of the toolbar is inflated, so the fragment can change the right
		// button's text and visibility.
		View toolbar = LayoutInflater.from(this).inflate(
				R.layout.layout_toolbar_button, container, false);
		return toolbar;
	}

	@Override
	protected void onCreateAfter(Bundle savedInstanceState,
			ActivityFragmentContentBinding binding) {
		setActivityTitle("请选择要回复的笔记");
		super.onCreateAfter(savedInstanceState, binding);
	}

	@Override
	protected HasPinFragment newFragment() {
		return new HasPinFragment();
	}

	public static class HasPinFragment extends
			DataBindingPagingFragment<PinForBoardPaginationModel, FragmentHasPinBinding>
			implements OnRightButtonClickListener, OnActivityResultListener {
		/**
		 * Both fields are filled from the intent in initExtra, because createService reads them. A
		 * missing board_id falls back to 0.
		 */
		private String mParentPinId;
		private int mBoardId;

		@Override
		protected void onActivityCreatedBinding(Bundle savedInstanceState,
				FragmentHasPinBinding binding) {
			// The extras are read before super, so they are set by the time the base class
			// continues its setup.
			initExtra();
			super.onActivityCreatedBinding(savedInstanceState, binding);
		}

		private void initExtra() {
			Intent intent = getActivity().getIntent();
			mParentPinId = intent.getStringExtra("parent_pin_id");
			mBoardId = intent.getIntExtra("board_id", 0);
		}

		@Override
		protected Observable createService(RetrofitClient retrofit) {
			// Each call requests the page given by getPage(), so the same method serves the first
			// load and every later page.
			return retrofit.createService(IPinRequest.class).getPinsForPostPin(
					mParentPinId, mBoardId, getPage());
		}

		@Override
		protected List getResponseList(PinForBoardPaginationModel response) {
			return response.getPins();
		}

		@Override
		protected void onRefresh(PinForBoardPaginationModel response) {

			// When the pins are null or empty, the right button is hidden and EmptyDataException
			// is thrown, so super.onRefresh is never reached for that response.
			if (response.getPins() == null || response.getPins().size() <= 0) {
				setRightButtonText(null);
				throw new EmptyDataException("没有可以用来回复的笔记");
			}
			// With at least one pin, the button gets its text before the base class handles the
			// response.
			setRightButtonText("完成");

			super.onRefresh(response);
		}

		@Override
		protected BaseRecyclerAdapter createRecyclerAdapter() {
			return new PinCardSelectAdapter(getActivity(),
					new ArrayList<PinModel>());
		}

		@Override
		protected int getLayoutId() {
			return R.layout.fragment_has_pin;
		}

		@Override
		public SwipeRefreshRecyclerView getRefreshView() {
			return getBinding().rv;
		}

		@Override
		protected RecyclerView.LayoutManager getLayoutManager() {
			// Two vertical columns whose cards can differ in height.
			return new StaggeredGridLayoutManager(2,
					StaggeredGridLayoutManager.VERTICAL);
		}

		@Override
		public void clickActivityRight(View v) {
			PinCardSelectAdapter adapter = (PinCardSelectAdapter) getRecyclerAdapter();
			// The pin that the adapter marks as selected supplies the id to post.
			PinModel item = adapter.getSelectedPositionItem();

			requestPostPin(item.getPinId());
		}

		public void requestPostPin(String postPinId) {
			RetrofitClient.defaultSubscribe(RetrofitClient
					.with(getActivity())
					.createService(IPinRequest.class)
					.postPin(mParentPinId,
							postPinId), new SimpleLoadingDialogSubscriber<PinModel>(
					getActivity()) {

				@Override
				public void onResponse(PinModel response) {
					// The event goes out first, then this activity finishes, and then
					// HasBoradActivity is asked to finish through ActivityCollector, so the user
					// returns past both pickers.
					EventBus.getDefault().post(new PostPinEvent(response));
					HasPinFragment.this.getActivity().finish();
					ActivityCollector.finishActivity(HasBoradActivity.class);
				}
			});
		}

		private void setRightButtonText(String text) {
			Activity activity = getActivity();
			// This only acts when the host is a HasPinActivity. A null or empty text hides the
			// button instead of setting a blank label.
			if (activity instanceof HasPinActivity) {
				if (TextUtils.isEmpty(text)) {
					((HasPinActivity) activity).setRightButtonVisibility(View.GONE);
				} else {
					((HasPinActivity) activity).setRightButtonText(text);
				}
			}
		}

		@Override
		public void onActivityResult(Activity activity, int requestCode,
				int resultCode, Intent data) {
			// Only a result with a non-empty pin_id extra posts a reply. A null intent or a
			// missing id is ignored, so a result with no data does nothing.
			if (data != null) {
				String pinId = data.getStringExtra("pin_id");
				if (!TextUtils.isEmpty(pinId)) {
					requestPostPin(pinId);
				}
			}

		}

	}
}
