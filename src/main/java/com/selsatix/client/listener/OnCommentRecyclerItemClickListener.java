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
    // The adapter position is forwarded unchanged; any header offset is the caller's to subtract.
    onItemClick(view.getContext(), position);
  }
}
