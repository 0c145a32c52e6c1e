/*
 * Contract for a paged RecyclerView screen, where T is the response type and B is the data
 * binding.
 */
package com.selsatix.client.interfaces;

import android.databinding.ViewDataBinding;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.selsatix.client.adapter.base.BaseRecyclerAdapter;
import com.selsatix.client.request.RetrofitClient;

import java.util.List;

import rx.Observable;

/**
 * 具有分页的使用RecyclerView作为布局实现类
 */
public interface IDataBindingPaging<T, B extends ViewDataBinding> {

  /**
   * Initializes the SwipeRefreshRecyclerView of the given binding.
   */
  void initSwipeRefreshRecyclerView(B binding);

  /**
   * Builds the request for one page as a raw Observable.
   */
  Observable createService(RetrofitClient retrofit);

  /**
   * Extracts the list of items from one response of type T.
   */
  List getResponseList(T response);

  BaseRecyclerAdapter createRecyclerAdapter();

  SwipeRefreshRecyclerView getRefreshView();

  /**
   * Layout id for the content area.
   */
  int getContentLayoutId();
}
