/*
 * Shows up to two of a contact's babies in the small grid inside each contact row. The base list
 * adapter creates a data-bound holder and passes each BabyInfoModel to onBindViewHolder, which
 * hands the baby to the layout. Before that, the gender view's gravity is set so that two babies
 * lean toward each other and a single one is centered.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.DataBindingListAdapter;
import com.selsatix.client.adapter.base.DataBindingListViewHolder;
import com.selsatix.client.databinding.ItemContactsBabyBinding;
import com.selsatix.client.model.library.BabyInfoModel;

import java.util.List;

public class ContactsBabyAdapter extends DataBindingListAdapter<BabyInfoModel, ItemContactsBabyBinding> {

    public ContactsBabyAdapter(Context context, List<BabyInfoModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    protected DataBindingListViewHolder onCreateViewHolder(ViewGroup parent) {
        ItemContactsBabyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_contacts_baby, null, false);
        return new DataBindingListViewHolder(binding);
    }


    @Override
    protected void onBindViewHolder(DataBindingListViewHolder<ItemContactsBabyBinding> holder, int position, BabyInfoModel item) {

        // The gravity is changed on the view's existing layout params, which must be LinearLayout
        // params.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.binding.tvContactBabyGender.getLayoutParams();

        // With two or more babies, the first leans right and the second leans left, so the pair
        // meets in the middle. With a single baby it is centered.
        if(dataSource.size() > 1) {
            if(position == 0) {
                lp.gravity = Gravity.RIGHT;
            } else {
                lp.gravity = Gravity.LEFT;
            }
        } else {
            lp.gravity = Gravity.CENTER;
        }

        holder.binding.setBaby(item);
    }

    @Override
    public int getCount() {
        // Only the first two babies are shown: three babies give 2 cells, one gives 1.
        return Math.min(super.getCount(), 2);
    }
}
