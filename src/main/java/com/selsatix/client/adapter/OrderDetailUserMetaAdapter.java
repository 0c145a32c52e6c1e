/*
 * Shows an order's user metadata as key/value rows, reusing the commodity row layout: each
 * StringKeyValueModel's key goes into the name view and its value into the price view.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;
import com.selsatix.client.model.library.StringKeyValueModel;

import java.util.List;

public class OrderDetailUserMetaAdapter extends ViewHolderAdapter<StringKeyValueModel, OrderDetailUserMetaAdapter.ViewHolder>{

    public OrderDetailUserMetaAdapter(Context context, List<StringKeyValueModel> dataSource) {
        super(context, dataSource);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Sharing item_order_detail_commodity means this holder depends on the same
        // tv_order_commodity_name and tv_order_commodity_price ids, so editing that layout changes
        // both this list and the order commodity list.
        return new ViewHolder(inflater.inflate(R.layout.item_order_detail_commodity, null));
    }

    @Override
    public void onBindViewHolder(int position, ViewHolder holder) {
        StringKeyValueModel usermeta = dataSource.get(position);

        holder.tv_order_commodity_name.setText(usermeta.getKey());
        holder.tv_order_commodity_price.setText(usermeta.getValue());
    }


    class ViewHolder extends ViewHolderAdapter.BaseViewHolder {

        TextView tv_order_commodity_name; // 用户元数据项名称
        TextView tv_order_commodity_price; // 用户元数据项的值
        public ViewHolder(View convertView) {
            super(convertView);
            tv_order_commodity_name = (TextView)convertView.findViewById(R.id.tv_order_commodity_name);
            tv_order_commodity_price = (TextView)convertView.findViewById(R.id.tv_order_commodity_price);
        }
    }
}
