/*
 * Paging state for a refreshable list: a page counter moved by addPage and resetPage, plus one of
 * three refresh states.
 */
package com.selsatix.client.interfaces;

import com.dyhdyh.swiperefresh.recyclerview.SwipeRefreshRecyclerView;

/**
 * 分页刷新列表接口
 */
public interface IPagingRefresh {

  /** 正常状态 */
  int NORMAL = 0;
  /** 重新刷新 */
  int REFRESH = 1;
  /** 点击加载更多 */
  int LOADMORE = 2;

  int getPage();

  void addPage();

  void resetPage();

  int getRefreshState();

  SwipeRefreshRecyclerView getRefreshView();
}
