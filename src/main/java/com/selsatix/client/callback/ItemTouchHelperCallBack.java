package com.selsatix.client.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag callback that hands each move, by adapter positions, to its listener. Items drag in all
 * four directions, as in a grid; swiping is off.
 */
public class ItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    private OnItemTouchHelperListener mListener;

    public ItemTouchHelperCallBack(OnItemTouchHelperListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        mListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mListener.onSwiped(viewHolder.getAdapterPosition());
    }

    public interface OnItemTouchHelperListener {
        void onMove(int oldPosition, int targetPosition);

        void onSwiped(int position);
    }
}
