/*
 * Adapter for checkout blocks grouped by store: each block shows the store, freight, goods count
 * and totals, a buyer message box, and a nested OrderGoodsItemAdapter list whose taps open goods
 * details. Two mode fields, fixed at construction, decide whether the message box and the goods
 * info section are shown. Each bind wires a fresh MessageTextWatcher for the row index into the
 * message box.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.OrderStoreCart;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.MyListView;

import java.util.List;

/**
 * Description  ：按店铺划分好的订单条目
 */

public class StoreCartAdapter extends BaseListAdapter<OrderStoreCart> {
    /**
     * Without the five-argument constructor this stays 0, so the message box is shown.
     */
    private int messageMode;//0:显示 1：隐藏
    private int infoMode = 0;//0:显示 1：隐藏

    public StoreCartAdapter(Context context, int layoutResId, List<OrderStoreCart> listData) {
        super(context, layoutResId, listData);
    }

    //messageMode用于控制备注框的显示与隐藏，infoMode用于控制商品信息的显示与隐藏
    public StoreCartAdapter(Context context, int layoutResId, List<OrderStoreCart> listData, int messageMode, int infoMode) {
        super(context, layoutResId, listData);
        this.messageMode = messageMode;
        this.infoMode = infoMode;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        //cart就是每个item的条目实体类("订单里的条目")
        final OrderStoreCart cart = getItem(i);

        if (view == null) {
            view = inflateItemView();
            holder =new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TextViewUtils.setTextSafely(holder.storeName, cart.getStore_name());
        // Freight appears twice: here on its own and again inside the total line below.
        TextViewUtils.setTextSafely(holder.freight,  "¥" + cart.getStore_freight_total());
        TextViewUtils.setTextSafely(holder.goodsCount, "共" + cart.getGoods_list().size()  + "件商品");
        TextViewUtils.setTextSafely(holder.price, "合计：¥" + cart.getStore_goods_total());
        // For example, a store_freight_total of 6 shows (含运费：¥6).
        TextViewUtils.setTextSafely(holder.priceFreight, "(含运费：¥" + cart.getStore_freight_total() + ")");

        //设置订单商品简略信息的Adapter
        OrderGoodsItemAdapter goodsAdapter = new OrderGoodsItemAdapter(getContext(),
                R.layout.lv_order_goods_information_item, cart.getGoods_list());
        holder.goodsList.setAdapter(goodsAdapter);
        // Built on every bind so the listener holds this row's cart and its goods list.
        holder.goodsList.setOnItemClickListener(new StoreCartGoodsClickListener(this, cart));


        // Only 0 and 1 are handled; any other mode leaves the view's visibility as it was when
        // inflated or reused.
        switch (messageMode){
        case 0:
            holder.message.setVisibility(View.VISIBLE);
            break;

        case 1:
            holder.message.setVisibility(View.GONE);
            break;
        }
        switch (infoMode){
        case 0:
            holder.infoLayout.setVisibility(View.VISIBLE);
            break;

        case 1:
            holder.infoLayout.setVisibility(View.GONE);
            break;
        }

        //实现买家留言的输入功能
        if (holder.messageWatcher != null) {
            holder.message.removeTextChangedListener(holder.messageWatcher);
        }
        holder.messageWatcher = new MessageTextWatcher(this, i);
        holder.message.addTextChangedListener(holder.messageWatcher);
        return view;
    }

    static class ViewHolder {
        TextView storeName;
        TextView freight;
        TextView goodsCount;
        TextView price;
        TextView priceFreight;
        MyListView goodsList;
        EditText message;
        MessageTextWatcher messageWatcher;
        LinearLayout infoLayout;

        public ViewHolder(View view) {
            storeName = (TextView)view.findViewById(R.id.tv_store_name);
            freight =(TextView) view.findViewById(R.id.tv_freight);
            goodsCount = (TextView)view.findViewById(R.id.tv_goods_count);
            price = (TextView)view.findViewById(R.id.tv_price);
            priceFreight = (TextView)view.findViewById(R.id.tv_price_freight);
            goodsList = (MyListView)view.findViewById(R.id.lv_good_information);
            message = (EditText)view.findViewById(R.id.et_message);
            infoLayout = (LinearLayout)view.findViewById(R.id.ll_good_info);
        }
    }
}
