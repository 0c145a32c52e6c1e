package com.selsatix.client.listener;

import android.view.View;

import com.selsatix.client.adapter.base.BaseRecyclerAdapter;

/**
 * RecyclerView中用于编辑First Comment,Second Comment的点击事件
 *
 * {@link #onItemClick}
 */
public abstract class OnCommentRecyclerItemClickListener extends OnCommentItemClickListener
    implements BaseRecyclerAdapter.OnItemClickListener {

  /**
   * @param position 从0开始，如果是带头列表，需要调用方减一
   */
  @Override
  public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
    // The position within the adapter (header rows not counted) is forwarded unchanged.
    onItemClick(view.getContext(), position);
  }
}
