/*
 * Lists the babies entered during registration, each row bound to a BabyBean and carrying a delete
 * button. The delete listener holds the row's holder rather than a fixed index and reads the
 * adapter position only when clicked, so deletions stay correct after earlier rows are removed.
 */
package com.selsatix.client.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsatix.client.R;
import com.selsatix.client.adapter.base.BaseRecyclerAdapterV1;
import com.selsatix.client.adapter.base.DataBindingRecyclerAdapterV1;
import com.selsatix.client.bean.BabyBean;
import com.selsatix.client.databinding.ItemRegBabyInfoBinding;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 添加宝宝资料
 */
public class RegAddBabyAdapter extends BaseRecyclerAdapterV1<BabyBean,RegAddBabyAdapter.Holder> {

    public RegAddBabyAdapter(List<BabyBean> dataSource) {
        super(dataSource);
    }

    @Override
    protected boolean onBindDataByViewHolder(Holder holder, int position, BabyBean babyBean) {

        holder.binding.setBaby(babyBean);
        Logger.d("position  "+position);
        ((ItemRegBabyInfoBinding)(holder.binding)).btnRegBabyDelete.setOnClickListener(new OnDeleteClickListener(holder));
        return false;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemRegBabyInfoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_reg_baby_info,
                parent,false
                );

        return new Holder(binding);
    }


    /**
     * Removes the item at the row's adapter position at the time of the click.
     */
    class OnDeleteClickListener implements View.OnClickListener{
        private Holder holder;

        public OnDeleteClickListener(Holder holder) {
            this.holder = holder;

            Logger.d("OnDeleteClickListener  "+holder.getAdapterPosition());
        }

        @Override
        public void onClick(View v) {
            // Read at click time: after row 0 is deleted, the row that was bound at index 2 now
            // reports 1 and removes the correct item.
            int position = holder.getAdapterPosition();
            removeItem(position);
            Logger.d("onClick  "+position);
        }
    }

    /**
     * Typed holder so the binding is exposed as the generated row binding class.
     */
    class Holder extends DataBindingRecyclerAdapterV1.DataBindingHolder<ItemRegBabyInfoBinding>{

        public Holder(ItemRegBabyInfoBinding binding) {
            super(binding);
        }


    }
}
