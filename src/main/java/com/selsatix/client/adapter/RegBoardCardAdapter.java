/*
 * Shows board cards during registration and lets the user toggle each card's selection. Selection
 * lives in the selectBorard list, which is shared by binding, which reads it to restore each
 * card's state, and by clicks, which add or remove entries. The checkbox's enabled flag serves as
 * the visible selected mark. Each card's image height is set to the first non-zero measured image
 * width, so the images become square.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingListAdapterV1;
import com.selsatix.client.databinding.ItemRegBoardCardBinding;
import com.selsatix.client.model.library.BoardModel;
import com.selsatix.client.utils.babymap.BabymapImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RegBoardCardAdapter extends DataBindingListAdapterV1<BoardModel,RegBoardCardAdapter.Holder> {
    /**
     * Cached image width in pixels, used as the image height; 0 until an image has been measured
     * after layout.
     */
    private int itemHeight;

    public RegBoardCardAdapter(Context context, List<BoardModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {


        // Inflated with no parent, so the root view's XML layout params are not applied at
        // inflation.
        ItemRegBoardCardBinding itemRegBoardCardBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                ,R.layout.item_reg_board_card
                ,null,false
        );
        return new Holder(itemRegBoardCardBinding);
    }

    @Override
    protected void onBindViewHolder(final Holder holder, final int position, final BoardModel boardModel) {
        holder.binding.setBoard(boardModel);
        // Restores the mark from the selection list, so a recycled card shows its own board's
        // state and not the previous one's.
        holder.binding.cbItemBoard.setEnabled(selectBorard.contains(boardModel));

        if(itemHeight==0){
            itemHeight = holder.binding.ivItemBoardImage.getMeasuredWidth();

        }

        // Skipped while the width is still 0, so the height is never forced to zero.
        if(itemHeight!=0){
            holder.binding.ivItemBoardImage.getLayoutParams().height = itemHeight;
        }

        BabymapImageLoader.displayImage(boardModel.getImageUrl(),holder.binding.ivItemBoardImage);
        holder.binding.ivItemBoardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the current mark: an enabled checkbox becomes unselected, and a disabled
                // one becomes selected.
                boolean isSelected = holder.binding.cbItemBoard.isEnabled()?false:true;
                holder.binding.cbItemBoard.setEnabled(isSelected);

                if(isSelected){
                    selectBorard.add(boardModel);
                }else{
                    // List removal drops only the first matching entry; selected boards are only
                    // added on a toggle from unselected, which keeps one entry per board.
                    selectBorard.remove(boardModel);
                }
            }
        });
    }

    /**
     * Kept across rebinds and scrolling for the life of the adapter.
     */
    private List<BoardModel> selectBorard = new ArrayList<>();

    /**
     * Returns the live list itself, so callers see later toggles and any change they make alters
     * the selection.
     */
    public List<BoardModel> getSelectedBoards(){

        return selectBorard;
    }
    class Holder extends DataBindingListAdapterV1.DataBindingHolder<ItemRegBoardCardBinding>{
        public Holder(ItemRegBoardCardBinding binding) {
            super(binding);
        }
    }
}
