/*
 * Binds the order-detail item list, one row per ordered item, showing its name and a price line.
 * The base adapter's getView calls onCreateViewHolder only when there is no recycled row to reuse,
 * and calls onBindViewHolder for every row it shows.
 */
package com.selsatix.library.buyactivity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.library.buyactivity.R;
import com.selsatix.library.buyactivity.helper.UnitConverService;
import com.selsatix.library.buyactivity.model.SingleCommerceOnOrderModel;

import java.util.List;

/**
 * 订单详情页商品列表
 */
public class OrderDetailCommodityAdapter extends ViewHolderAdapter<SingleCommerceOnOrderModel,
        OrderDetailCommodityAdapter.ViewHolder> {

    public OrderDetailCommodityAdapter(Context context, List<SingleCommerceOnOrderModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    public OrderDetailCommodityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated with a null root, so its root layout params are not resolved
        // against a parent. The holder looks up the two text views once for each inflated row.
        return new OrderDetailCommodityAdapter.ViewHolder(inflater.inflate(R.layout.item_order_detail_commodity, null));
    }

    @Override
    public void onBindViewHolder(int position,OrderDetailCommodityAdapter.ViewHolder holder) {
        final SingleCommerceOnOrderModel commodity = dataSource.get(position);
        holder.tv_order_commodity_name.setText(commodity.getCommerceName());
        // The price line is the currency label, then the amount formatted by UnitConverService,
        // then "×" and the count. For example, a count of 3 makes the line end in ×3.
        holder.tv_order_commodity_price.setText(context.getString(R.string.buy_rmb)
                + UnitConverService.formatAmount(commodity.getPrice()) + "×" + commodity.getCount());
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
