/*
 * Adapts the comment click logic to a ListView by forwarding each item click with the view's
 * context.
 */
package com.selsatix.client.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * ListView中用于编辑First Comment,Second Comment的点击事件
 *
 * {@link #onItemClick}
 */
public abstract class OnCommentListItemClickListener extends OnCommentItemClickListener
    implements AdapterView.OnItemClickListener {

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position is passed on as given, so header rows are counted in it.
    onItemClick(view.getContext(), position);
  }
}
