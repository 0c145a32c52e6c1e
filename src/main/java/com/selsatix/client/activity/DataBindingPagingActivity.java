/*
 * Lets an activity supply a paging list without writing its own fragment. The activity implements
 * IDataBindingPaging, and the container hosts a generic fragment that forwards each paging hook
 * back to the activity it is attached to: the request, the response list, the adapter, the layout,
 * the refresh view and the view setup. When the fragment's binding is created, the fragment stores
 * it in the hosting activity, so subclasses can reach the fragment's views through
 * getFragmentBinding(). The forwarding depends on onAttach having run first, because that is where
 * the activity reference is captured.
 */
package com.selsatix.client.activity;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.fragment.base.DataBindingPagingFragment;
import com.selsatix.client.interfaces.IDataBindingPaging;
import com.selsatix.client.request.RetrofitClient;

import java.util.List;

import rx.Observable;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class DataBindingPagingActivity<T, B extends ViewDataBinding>
		extends DataBindingFragmentContainerActivity<DataBindingPagingFragment<T, B>> implements
		IDataBindingPaging<T, B> {

	// Binding of the hosted fragment's layout. It stays null until the fragment reaches
	// onActivityCreatedBinding, so reading it earlier in the activity lifecycle yields null.
	private B mFragmentBinding;

	@Override
	protected DataBindingPagingFragment newFragment() {
		return new SimpleDataBindingPagingFragment<>();
	}

    // Empty by default. The fragment calls this after its own refresh-view setup, so a subclass
    // can override it to adjust the list once the binding exists.
    @Override
    public void initSwipeRefreshRecyclerView(ViewDataBinding binding) {

    }

    public B getFragmentBinding() {
        return mFragmentBinding;
    }

	public static class SimpleDataBindingPagingFragment<T, B extends ViewDataBinding> extends
			DataBindingPagingFragment<T, B> {
		/**
		 * Set in onAttach, and only when the host implements IDataBindingPaging. Every forwarding
		 * method below calls through it.
		 */
		private IDataBindingPaging mDataBindingPaging;

		@Override
		public void onAttach(Activity activity) {
			super.onAttach(activity);
			if (activity instanceof IDataBindingPaging) {
				mDataBindingPaging = (IDataBindingPaging) activity;
			}
		}

		@Override
		protected Observable createService(RetrofitClient retrofit) {
			return mDataBindingPaging.createService(retrofit);
		}

		@Override
		protected List getResponseList(T response) {
			return mDataBindingPaging.getResponseList(response);
		}

		@Override
		protected BaseRecyclerAdapter createRecyclerAdapter() {
			return mDataBindingPaging.createRecyclerAdapter();
		}

		@Override
		protected int getLayoutId() {
			return mDataBindingPaging.getContentLayoutId();
		}

		@Override
		public SwipeRefreshRecyclerView getRefreshView() {
			return mDataBindingPaging.getRefreshView();
		}

        @Override
        protected void onActivityCreatedBinding(Bundle savedInstanceState, B binding) {
            // The binding is written into the host before the superclass continues its setup, so
            // it is already in place while that setup runs.
            if (getActivity() instanceof DataBindingPagingActivity) {
                ((DataBindingPagingActivity) getActivity()).mFragmentBinding = binding;
            }
            super.onActivityCreatedBinding(savedInstanceState, binding);
        }

        @Override
        protected void initSwipeRefreshRecyclerView(B binding) {
            super.initSwipeRefreshRecyclerView(binding);
            // The base setup runs first and the activity's hook second, so the activity's changes
            // apply on top of the defaults.
            mDataBindingPaging.initSwipeRefreshRecyclerView(binding);
        }
    }
}
