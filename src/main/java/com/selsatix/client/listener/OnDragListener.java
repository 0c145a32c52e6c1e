/*
 * Callbacks for starting a drag or a swipe on a RecyclerView row.
 */
package com.selsatix.client.listener;

import android.support.v7.widget.RecyclerView;

public interface OnDragListener {

  void onStartDrag(RecyclerView.ViewHolder holder);
  void onStartSwipe(RecyclerView.ViewHolder holder);
}
