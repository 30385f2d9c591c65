/*
 * Binds orders to list rows showing the store name, order state, goods count, total with shipping
 * fee, a nested list of the order's goods and a logistics button. getView recycles rows through an
 * OrderHolder kept in the view tag and fills each text from the OrderItem. It then attaches two
 * listeners that capture the bound order. OrderGoodsClickListener opens a goods detail screen, and
 * OrderLogisticsClickListener opens the logistics screen. The style value set by the second
 * constructor is stored but not read in getView.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.OrderItem;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.MyListView;

import java.util.List;

public class OrderAdapter extends BaseListAdapter<OrderItem> {
    /**
     * This is zero when the adapter is built with the three-argument constructor.
     */
    private int style;

    public OrderAdapter(Context context, int layoutId, List<OrderItem> items) {
        super(context, layoutId, items);
    }

    public OrderAdapter(Context context, int layoutId, List<OrderItem> items, int style) {
        super(context, layoutId, items);
        this.style = style;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderItem item = getItem(position);
        OrderHolder holder;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new OrderHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (OrderHolder) convertView.getTag();

        TextViewUtils.setTextSafely(holder.storeName, item.getStore_name());
        TextViewUtils.setTextSafely(holder.orderStateText, item.getState_desc());
        // Count is the number of goods entries in the order. This line reads the list before the
        // null check below, so a null goods list counts as zero.
        TextViewUtils.setTextSafely(holder.goodsCountText, "共" + (item.getExtend_order_goods() == null ? 0 : item.getExtend_order_goods().size()) + "件商品");
        // The amount and fee are appended as given. For example, an amount of 99.00 and a fee of
        // 10.00 show as "合计：¥99.00" and "(含运费：¥10.00)".
        TextViewUtils.setTextSafely(holder.priceText, "合计：¥" + item.getOrder_amount());
        TextViewUtils.setTextSafely(holder.freightText, "(含运费：¥" + item.getShipping_fee() + ")");

        // A new goods adapter is built on every bind, and cleared without goods, so a recycled row
        // always shows the current order's goods.
        if (item.getExtend_order_goods() != null) {
            MyOrderGoodsAdapter adapter = new MyOrderGoodsAdapter(getContext(),
                    R.layout.lv_my_order_goods_information_item, item.getExtend_order_goods());
            holder.goodsList.setAdapter(adapter);
        } else {
            holder.goodsList.setAdapter(null);
        }
        // This is set even when the goods list has no adapter. The listener indexes the order's
        // goods by the tapped position, which matches because the nested rows come from that same
        // list.
        holder.goodsList.setOnItemClickListener(new OrderGoodsClickListener(this, item));

        // Each bind replaces the listener, so the button opens logistics for the order now shown
        // in this row.
        holder.logisticsButton.setOnClickListener(new OrderLogisticsClickListener(this, item));
        return convertView;
    }

    static class OrderHolder {
        TextView storeName;
        MyListView goodsList;
        TextView goodsCountText;
        TextView priceText;
        TextView freightText;
        TextView orderStateText;
        TextView logisticsButton;
        LinearLayout storeLayout;

        public OrderHolder(View view) {
            storeName = ((TextView) view.findViewById(R.id.tv_store_name));
            goodsList = ((MyListView) view.findViewById(R.id.lv_good_information));
            goodsCountText = ((TextView) view.findViewById(R.id.tv_goods_count));
            priceText = ((TextView) view.findViewById(R.id.tv_price));
            freightText = ((TextView) view.findViewById(R.id.tv_price_freight));
            orderStateText = ((TextView) view.findViewById(R.id.tv_order_state));
            logisticsButton = ((TextView) view.findViewById(R.id.tv_view_logistics));
            storeLayout = (LinearLayout) view.findViewById(R.id.ll_store);
        }
    }
}
