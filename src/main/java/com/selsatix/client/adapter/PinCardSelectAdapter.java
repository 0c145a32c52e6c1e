/*
 * Adds single selection to the pin card list. Each card shows a check control, and tapping it
 * makes that position the only selected one. The selection is held as an adapter position, and
 * tapping the card body opens a selection-mode pin detail instead of the normal one.
 */
package com.selsatix.client.adapter;

import android.app.Activity;
import android.view.View;

import com.selsatix.client.databinding.ItemPinCardBinding;
import com.selsatix.client.model.PinModel;
import com.selsatix.client.utils.babymap.BabymapIntent;

import java.util.List;

public class PinCardSelectAdapter extends PinCardAdapter {

    /**
     * -1 means nothing is selected; any other value is an adapter position.
     */
    private int selectedPosition = -1;

    public PinCardSelectAdapter(Activity context, List<PinModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    public void onBindViewHolder(PinHolder holder, final int position, PinModel item) {
        super.onBindViewHolder(holder, position, item);
        ((ItemPinCardBinding) holder.binding).vsItemPinSelect.setVisibility(View.VISIBLE);
        ((ItemPinCardBinding) holder.binding).layoutPinCheck.check.setChecked(position == selectedPosition);
        ((ItemPinCardBinding) holder.binding).vsItemPinSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
            }
        });
    }

    @Override
    protected void clickCardItemPin(String pinId) {
        // The constructor accepts only an Activity, so this cast holds.
        BabymapIntent.startSelectPinDetailActivity((Activity) getContext(), pinId);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Rebinds the old row to clear its check, then the new row to set it. For example, moving
        // the selection from 2 to 5 refreshes rows 2 and 5, and with nothing selected yet only the
        // new row is refreshed.
        if(this.selectedPosition != -1) notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(this.selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public PinModel getSelectedPositionItem() {
        return getItem(selectedPosition);
    }
}
