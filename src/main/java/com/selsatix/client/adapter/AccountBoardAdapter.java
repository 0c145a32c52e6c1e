/*
 * Shows a list of boards as item rows. The base list adapter asks onCreateViewHolder for a
 * data-bound holder and calls onBindViewHolder with each board. Binding hands the board to the
 * layout, fills a nested grid with the board's pins through a fresh BoardContentAdapter, and wires
 * a tap to open that board's detail screen.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingListAdapterV1;
import com.selsatix.client.databinding.ItemAccountBoardBinding;
import com.selsatix.client.model.library.BoardDetailModel;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.ArrayList;
import java.util.List;

public class AccountBoardAdapter extends DataBindingListAdapterV1<BoardDetailModel, AccountBoardAdapter.Holder> {

    private int friendDistance;

    public AccountBoardAdapter(Context context, List<BoardDetailModel> dataSource, int friendDistance) {
        super(context, dataSource);
        this.friendDistance = friendDistance;
    }

    @Override
    protected Holder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated against the parent without attaching it, so it gets the parent's
        // layout params and the list attaches it itself.
        ItemAccountBoardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_account_board, parent, false);
        return new Holder(binding);
    }

    @Override
    protected void onBindViewHolder(Holder holder, int position, BoardDetailModel boardDetailModel) {
        holder.binding.setBoard(boardDetailModel);

        // Either a missing pins holder or a missing pin list falls back to an empty list, so the
        // nested adapter always gets a non-null source and shows an empty grid.
        final List pins = boardDetailModel.getPinsBelongToBoard() == null
                ? new ArrayList<>()
                : boardDetailModel.getPinsBelongToBoard().getPins() == null
                ? new ArrayList<>()
                : boardDetailModel.getPinsBelongToBoard().getPins();
        // A new grid adapter is built on every bind, so a recycled row never keeps the previous
        // board's pins.
        BoardContentAdapter adapter = new BoardContentAdapter(holder.itemView.getContext(), pins);

        holder.binding.gvItemBoardContent.setAdapter(adapter);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's board, so rebinding a recycled row replaces it
                // with the new board's id and name; the id is cast to int for the call.
                BabymapIntent.startBoardDetailActivity(context, (int) boardDetailModel.getBoardId(), boardDetailModel.getBoardName());
            }
        });
    }

    class Holder extends DataBindingHolder<ItemAccountBoardBinding> {

        public Holder(ItemAccountBoardBinding binding) {
            super(binding);
        }
    }
}
