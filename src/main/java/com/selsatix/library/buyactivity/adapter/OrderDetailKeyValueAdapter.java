/*
 * Shows order-detail key/value pairs as two-column rows. It reuses the item row layout and its
 * view ids, so the key goes in the name slot and the value goes in the price slot.
 */
package com.selsatix.library.buyactivity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.library.buyactivity.R;
import com.selsatix.library.buyactivity.model.StringKeyValueModel;

import java.util.List;

/**
 * 订单详情页key value列表
 */
public class OrderDetailKeyValueAdapter extends ViewHolderAdapter<StringKeyValueModel,
        OrderDetailKeyValueAdapter.ViewHolder> {

    public OrderDetailKeyValueAdapter(Context context, List<StringKeyValueModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // This is the same layout the commodity adapter inflates, so edits to
        // item_order_detail_commodity or its ids change both lists.
        return new OrderDetailKeyValueAdapter.ViewHolder(inflater.inflate(R.layout.item_order_detail_commodity, null));
    }

    @Override
    public void onBindViewHolder(int position, OrderDetailKeyValueAdapter.ViewHolder holder) {
        final StringKeyValueModel keyValue = dataSource.get(position);
        holder.tv_order_commodity_name.setText(keyValue.getKey());
        // The value is shown as given, with none of the amount formatting or count suffix that the
        // commodity list adds.
        holder.tv_order_commodity_price.setText(keyValue.getValue());
    }

    class ViewHolder extends ViewHolderAdapter.BaseViewHolder{
        TextView tv_order_commodity_name;
        TextView tv_order_commodity_price;

        public ViewHolder(View convertView) {
            super(convertView);
            tv_order_commodity_name = (TextView) convertView.findViewById(R.id.tv_order_commodity_name);
            tv_order_commodity_price = (TextView) convertView.findViewById(R.id.tv_order_commodity_price);
        }
    }
}
