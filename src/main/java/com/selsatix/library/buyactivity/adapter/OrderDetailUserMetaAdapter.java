/*
 * Shows the user fields recorded on an order as key/value rows in their own layout. Each row is
 * built and reused through the base adapter's holder recycling.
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
 * 订单详情页用户信息列表
 */
public class OrderDetailUserMetaAdapter extends ViewHolderAdapter<StringKeyValueModel,
        OrderDetailUserMetaAdapter.ViewHolder> {

    public OrderDetailUserMetaAdapter(Context context, List<StringKeyValueModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Uses its own row layout, whose ids are the meta key and meta value views looked up in
        // the ViewHolder below.
        return new OrderDetailUserMetaAdapter.ViewHolder(inflater.inflate(R.layout.item_order_detail_usermeta, null));
    }

    @Override
    public void onBindViewHolder(int position, OrderDetailUserMetaAdapter.ViewHolder holder) {
        final StringKeyValueModel usermeta = dataSource.get(position);
        holder.tv_order_meta_key.setText(usermeta.getKey());
        // Key and value are copied as given. A recycled row is fully overwritten, so it shows
        // nothing left over from its previous item.
        holder.tv_order_meta_value.setText(usermeta.getValue());
    }

    class ViewHolder extends ViewHolderAdapter.BaseViewHolder{
        TextView tv_order_meta_key;
        TextView tv_order_meta_value;

        public ViewHolder(View convertView) {
            super(convertView);
            tv_order_meta_key = (TextView) convertView.findViewById(R.id.tv_order_meta_key);
            tv_order_meta_value = (TextView) convertView.findViewById(R.id.tv_order_meta_value);
        }
    }
}
