/*
 * Drives the item picker on the order-submission screen. Each row shows name, price tag, VIP
 * badge, remaining stock, a count with minus/plus buttons, and a per-person limit. Chosen counts
 * are kept in selectedCommodity, keyed by commerce id, so a recycled row gets its count back when
 * it is bound again. Each accepted click also reports one unit price to the listener, which lets
 * the caller keep a running total. getSelectedCommodity and isFillInCommodity read that map when
 * the order is submitted.
 */
package com.selsatix.library.buyactivity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selsatix.library.buyactivity.R;
import com.selsatix.library.buyactivity.model.AvailableSingleCommerceModel;
import com.selsatix.library.buyactivity.model.SingleCommerceTryToOrderModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交订单页面商品列表适配器
 */
public class SubmitOrderCommodityAdapter extends ViewHolderAdapter<AvailableSingleCommerceModel, SubmitOrderCommodityAdapter.ViewHolder> {

    /** 商品选定列表 */
    private Map<Long, Integer> selectedCommodity = new LinkedHashMap<>();

    /** 价格变化接口 */
    private OnCalculatedPriceListener onCalculatedPriceListener;

    /**
     * The listener may be null. Both click handlers check it before use, so counts still work
     * without price updates.
     */
    public SubmitOrderCommodityAdapter(Context context, List<AvailableSingleCommerceModel> dataSource, OnCalculatedPriceListener onCalculatedPriceListener) {
        super(context, dataSource);
        this.onCalculatedPriceListener = onCalculatedPriceListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SubmitOrderCommodityAdapter.ViewHolder(inflater.inflate(R.layout.item_submit_order_commodity, null));
    }

    @Override
    public void onBindViewHolder(int position, SubmitOrderCommodityAdapter.ViewHolder holder) {
        final AvailableSingleCommerceModel commodity = dataSource.get(position);
        holder.tv_item_order_title.setText(commodity.getCommerceName());
        holder.tv_item_order_price.setText(commodity.getPriceTag());
        // The badge is set in both branches because rows are recycled. Setting only VISIBLE would
        // leave the badge on a reused row for a non-VIP item.
        if (commodity.getVipOnly()){
            holder.iv_item_order_vip.setVisibility(View.VISIBLE);
        }else{
            holder.iv_item_order_vip.setVisibility(View.GONE);
        }
        // Stock is inventory divided by units per commerce. With integer values, 10 and 3 show 3,
        // and a zero divisor throws the ArithmeticException caught below.
        try {
            holder.tv_item_order_surplus.setText(String.format(context.getString(R.string.buy_order_form_surplus_commerce),
                    (commodity.getInventory() / commodity.getUnitsPerCommerce())+""));
            // A count saved by an earlier click takes priority, so a row scrolled away and back
            // keeps the user's count.
            Integer savedCount = selectedCommodity.get(commodity.getCommerceId());
            if (savedCount != null){
                holder.tv_order_count.setText(savedCount + "");
            }else if (getCount() == 0){
                holder.tv_order_count.setText("1");
            }else {
                holder.tv_order_count.setText("0");
            }
            holder.tv_order_count_max.setText(String.format(context.getString(R.string.buy_order_form_max_commerce), commodity.getMaxOrderPerPerson()+""));
        }catch (ArithmeticException e){
            holder.tv_item_order_surplus.setText(String.format(context.getString(R.string.buy_order_form_surplus_commerce), 0+""));
            holder.tv_order_count_max.setText(String.format(context.getString(R.string.buy_order_form_max_commerce), 0+""));
            e.printStackTrace();
        }

        // The listeners are set again on every bind and replace the old ones. Clicks therefore act
        // on whichever item is currently bound to this holder.
        holder.tv_order_count_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read back from the displayed text. The text view holds the current
                // value during a click, and the map is updated from it afterwards.
                int count = Integer.parseInt(holder.tv_order_count.getText().toString());
                int newCount = count - 1;
                // The count is floored at 0. From 1 the new value is 0, and from 0 it stays 0.
                if (newCount <= 0){
                    holder.tv_order_count.setText("0");
                }else{
                    holder.tv_order_count.setText(newCount + "");
                }

                // The listener is told only if the count was above zero. Going from 2 to 1 calls
                // subtract(price) once, while pressing minus at 0 leaves the total unchanged.
                if (onCalculatedPriceListener != null && count != 0) {
                    // 通知已改变商品价格
                    onCalculatedPriceListener.subtract(commodity.getPrice());
                }

                // Saves whatever the text now shows, so the map matches the row even when the
                // count was clamped.
                changeCommodityNumber(commodity.getCommerceId(), holder.tv_order_count.getText().toString());
            }
        });

        holder.tv_order_count_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(holder.tv_order_count.getText().toString());
                count++;
                int compare = count;
                // With a maximum of 2, going from 1 to 2 is accepted and add(price) is called.
                // Going from 2 to 3 resets the text to 2, shows a short toast, and does not change
                // the total.
                if (compare > commodity.getMaxOrderPerPerson()){
                    holder.tv_order_count.setText(commodity.getMaxOrderPerPerson()+"");
                    Toast.makeText(context, "已达最大限购份数", Toast.LENGTH_SHORT).show();
                }else{
                    if (onCalculatedPriceListener != null) {
                        // 通知已改变商品价格
                        onCalculatedPriceListener.add(commodity.getPrice());
                    }
                    holder.tv_order_count.setText(count + "");
                }

                // This runs in both branches, so a clamped count is also written to the map.
                changeCommodityNumber(commodity.getCommerceId(), holder.tv_order_count.getText().toString());
            }
        });
    }

    /**
     * 改变商品数量
     */
    private void changeCommodityNumber(long commodityId, String commodityNumber) {
        // put replaces any earlier count for the id. Entries that drop to 0 stay in the map, and
        // the LinkedHashMap keeps the order in which each id was first changed.
        selectedCommodity.put(commodityId, (Integer.parseInt(commodityNumber)));
    }

    /**
     * 获取被选商品列表
     */
    public List<SingleCommerceTryToOrderModel> getSelectedCommodity() {
        // Zero counts are skipped. For example, {5→2, 7→0} gives one model with id 5 and reserve
        // number 2. The output follows the map's first-change order, not list order.
        List<SingleCommerceTryToOrderModel> number = new ArrayList<>();
        for (Map.Entry<Long, Integer> entry : selectedCommodity.entrySet()) {
            SingleCommerceTryToOrderModel commerce = new SingleCommerceTryToOrderModel();
            if (entry.getValue() != 0){
                commerce.setCommerceId(entry.getKey());
                commerce.setReserveNumber(entry.getValue());
                number.add(commerce);
            }
        }
        return number;
    }

    /**
     * 是否已填商品
     */
    public boolean isFillInCommodity() {
        // Returns true as soon as any stored count is non-zero, and false for an empty map or a
        // map of zeros.
        boolean fill = false;
        for (Map.Entry<Long, Integer> entry : selectedCommodity.entrySet()) {
            SingleCommerceTryToOrderModel commerce = new SingleCommerceTryToOrderModel();
            if (entry.getValue() != 0){
                fill = true;
                break ;
            }
        }
        return fill;
    }

    /**
     * Looks up the eight row views once for each inflated row. The minus and plus controls are
     * image views.
     */
    class ViewHolder extends ViewHolderAdapter.BaseViewHolder {
        TextView tv_item_order_title;
        TextView tv_item_order_price;
        ImageView iv_item_order_vip;
        TextView tv_item_order_surplus;
        ImageView tv_order_count_subtract;
        TextView tv_order_count;
        ImageView tv_order_count_add;
        TextView tv_order_count_max;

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

    /**
     * 用于价格变化接口
     */
    public interface OnCalculatedPriceListener {
        /**
         * Called once for each accepted plus click, with the item's unit price in the same int
         * units that getPrice returns.
         */
        void add(int price); // 应付金额增加
        /**
         * Called once for each minus click that started from a count above zero.
         */
        void subtract(int price); // 应付金额减少
    }
}
