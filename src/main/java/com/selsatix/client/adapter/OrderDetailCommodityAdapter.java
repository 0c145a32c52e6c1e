/*
 * Lists the commodities of an order, one row per SingleCommerceOnOrderModel, in the
 * item_order_detail_commodity layout with a name view and a combined price-and-quantity view.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;
import com.selsatix.client.model.library.SingleCommerceOnOrderModel;
import com.selsatix.client.service.UnitConverService;

import java.util.List;

// 订单详情中显示订单商品的简报条目
public class OrderDetailCommodityAdapter extends ViewHolderAdapter<SingleCommerceOnOrderModel, OrderDetailCommodityAdapter.ViewHolder>{

    public OrderDetailCommodityAdapter(Context context, List<SingleCommerceOnOrderModel> dataSource) {
        super(context, dataSource);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_order_detail_commodity, null));
    }

    @Override
    public void onBindViewHolder(int position, ViewHolder holder) {
        SingleCommerceOnOrderModel commodity = dataSource.get(position);

        holder.tv_order_commodity_name.setText(commodity.getCommerceName());
        // The text is the rmb string resource, then the formatted final price, then "×" and the
        // count; for example, if formatAmount returns "12.50" and the count is 3, the text ends
        // with "12.50×3".
        holder.tv_order_commodity_price.setText(
                context.getString(R.string.rmb) + UnitConverService.formatAmount(commodity.getFinalPrice()) + "×" + commodity.getCount());
    }



    /**
     * Caches the row's two TextViews, looked up once when the holder is created.
     */
    class ViewHolder extends ViewHolderAdapter.BaseViewHolder {

        TextView tv_order_commodity_name; // 商品名称
        TextView tv_order_commodity_price; // 商品价格和购买数量
        public ViewHolder(View convertView) {
            super(convertView);
            tv_order_commodity_name = (TextView)convertView.findViewById(R.id.tv_order_commodity_name);
            tv_order_commodity_price = (TextView)convertView.findViewById(R.id.tv_order_commodity_price);
        }
    }
}
