/*
 * Lets the user pick how many of each available commodity to order. Each row shows name, price
 * tag, VIP mark, remaining portions and the per-person limit, and its "-" and "+" controls edit
 * the count shown in tv_order_count; after every click that shown count is parsed and stored in
 * selectedCommodity by commerce id. getSelectedCommodity later turns the map into order items and
 * isFillInCommodity checks that something was chosen. The count text is the working value, so it
 * must always hold a plain integer.
 */
package com.selsatix.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsatix.client.R;
import com.selsatix.client.base.ViewHolderAdapter;
import com.selsatix.client.model.library.AvailableSingleCommerceModel;
import com.selsatix.client.model.library.SingleCommerceTryToOrderModel;
import com.selsatix.client.utils.android.T;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// 确认订单活动中显示所有订单商品的adapter
public class SubmitOrderCommodityAdapter extends ViewHolderAdapter<AvailableSingleCommerceModel, SubmitOrderCommodityAdapter.ViewHolder>{

    /***
     * 存储被选中的商品和商品数量
     *
     * Key：选中商品Id
     * Value:选中商品数量
     *
     * 在Item在点击"+"或者"-"时回调{@link #changeCommodityNumber(long, String)}方法
     */
    private Map<Long, Integer> selectedCommodity = new LinkedHashMap<Long, Integer>();


    public SubmitOrderCommodityAdapter(Context context, List<AvailableSingleCommerceModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_submit_order_commodity, null));
    }

    @Override
    public void onBindViewHolder(int position, ViewHolder holder) {
        AvailableSingleCommerceModel commodity = dataSource.get(position);

        holder.tv_item_order_title.setText(commodity.getCommerceName());
        holder.tv_item_order_price.setText(commodity.getPriceTag());

        if (commodity.getVipOnly()) {
            holder.iv_item_order_vip.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_order_vip.setVisibility(View.GONE);
        }

        // Remaining portions are inventory divided by units per commerce; for example, an
        // inventory of 10 with 2 units per commerce shows 剩余：5份.
        holder.tv_item_order_surplus.setText("剩余：" + commodity.getInventory() / commodity.getUnitsPerCommerce() + "份");

        // A stored count wins; without one, the row shows "1" when getCount() returns 0 and "0"
        // otherwise. These defaults are not written to selectedCommodity, so an item counts as
        // chosen only after a "-" or "+" click.
        Integer selectedCount = selectedCommodity.get(commodity.getCommerceId());
        if (selectedCount != null) {
            holder.tv_order_count.setText(selectedCount + "");
        } else if (getCount() == 0) {
            holder.tv_order_count.setText("1");
        } else {
            holder.tv_order_count.setText("0");
        }

        holder.tv_order_count_max.setText("您最多可购买" + commodity.getMaxOrderPerPerson() + "份");

        // Listeners are replaced on every bind and capture this bind's holder and commodity, so a
        // click always updates the item currently shown in the row.
        holder.tv_order_count_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(holder.tv_order_count.getText().toString());
                int count_dec = count - 1;
                // The count is clamped at zero: from "1" or "0" the next value is at most 0, so
                // "0" is shown.
                if (count_dec <= 0) { // 不能小于0
                    holder.tv_order_count.setText("0");
                } else {
                    holder.tv_order_count.setText(count_dec + "");
                }
                // 回调
                changeCommodityNumber(commodity.getCommerceId(), holder.tv_order_count.getText().toString());
            }
        });

        holder.tv_order_count_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(holder.tv_order_count.getText().toString());
                int count_inc = count + 1;
                // The count cannot pass the per-person maximum: with a maximum of 3 and "3" shown,
                // the next value 4 is rejected, "3" is set again and a toast is shown.
                if (count_inc > commodity.getMaxOrderPerPerson()) { // 超过最大上限
                    holder.tv_order_count.setText(commodity.getMaxOrderPerPerson() + "");
                    T.showToastCommon(context, "已达最大限购份数");
                } else { // 在限定范围内
                    holder.tv_order_count.setText(count_inc + "");
                }
                // 回调
                changeCommodityNumber(commodity.getCommerceId(), holder.tv_order_count.getText().toString());
            }
        });



    }

    /***
     * 回调方法，更新所有商品中选中商品的数量和Id，确保在 map 上面有唯一的 key ，后面的 value 值会不断替换：
     * 更新{@link #selectedCommodity}
     * @param commodityId 选中商品Id
     * @param commodityNumber 选中商品选中数量
     */
    private void changeCommodityNumber(long commodityId, String commodityNumber) {
        // put replaces any earlier count for the same id, so the map keeps one latest count per
        // commodity, in first-click order; a count of zero stays as an entry.
        selectedCommodity.put(commodityId, Integer.parseInt(commodityNumber));
    }

    /***
     * 获取选中商品Id和选中的数量列表
     *
     * @return
     *  如果对商品Id进行过按数量选择，则返回一个列表
     *  否则返回一个空列表
     */
    public List<SingleCommerceTryToOrderModel> getSelectedCommodity() {
        List<SingleCommerceTryToOrderModel> number = new ArrayList<SingleCommerceTryToOrderModel>();
        // Entries with a count of 0 are skipped, so the result holds only commodities with a
        // positive count, in first-click order, and is empty when nothing was chosen.
        for (Map.Entry<Long, Integer> item : selectedCommodity.entrySet()) {
            SingleCommerceTryToOrderModel commerce = new SingleCommerceTryToOrderModel();
            if (item.getValue() != 0){
                commerce.setCommerceId(item.getKey());
                commerce.setReserveNumber(item.getValue());
                number.add(commerce);
            }
        }
        return number;
    }

    // 判断是否选择了购买商品
    public boolean isFillInCommodity() {
        boolean isFilled = false;
        // True as soon as one stored count is non-zero; an empty map or all-zero counts give
        // false.
        for (Map.Entry<Long, Integer> item : selectedCommodity.entrySet()) {
            SingleCommerceTryToOrderModel commerce = new SingleCommerceTryToOrderModel();
            if (item.getValue() != 0) {
                isFilled = true;
                break;
            }
        }
        return isFilled;
    }

    /**
     * Caches the row's child views; the "-" and "+" controls are ImageViews despite their tv_
     * prefix.
     */
    class ViewHolder extends BaseViewHolder {
        TextView tv_item_order_title;               // 标题
        TextView tv_item_order_price;               // 产品价格以及份数标示
        ImageView iv_item_order_vip;                 // 会员专属商品标示
        TextView tv_item_order_surplus;             // 剩余份数
        ImageView tv_order_count_subtract;          // -标识
        TextView tv_order_count;                    // 购买数量
        ImageView tv_order_count_add;               // +标识
        TextView tv_order_count_max;                // 单次订单限购标示(用户购买数量不能大于该值)

        public ViewHolder(View convertView) {
            super(convertView);
            tv_item_order_title = (TextView) convertView.findViewById(R.id.tv_item_order_title);
            tv_item_order_price = (TextView) convertView.findViewById(R.id.tv_item_order_price);
            iv_item_order_vip = (ImageView) convertView.findViewById(R.id.iv_item_order_vip);
            tv_item_order_surplus = (TextView) convertView.findViewById(R.id.tv_item_order_surplus);
            tv_order_count_subtract = (ImageView) convertView.findViewById(R.id.tv_order_count_subtract);
            tv_order_count = (TextView) convertView.findViewById(R.id.tv_order_count);
            tv_order_count_add = (ImageView) convertView.findViewById(R.id.tv_order_count_add);
            tv_order_count_max = (TextView) convertView.findViewById(R.id.tv_order_count_max);
        }
    }



}
