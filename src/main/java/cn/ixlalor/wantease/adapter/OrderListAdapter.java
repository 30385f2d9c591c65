/*
 * Adapter for the order list: each row shows the store, the state text, the goods count, the total
 * and the freight, a nested goods list, and the action buttons that fit the order's state. getView
 * sets button visibility from order_state and evaluation_state. It then builds a
 * MyOrderGoodsAdapter for the row's goods and fresh listeners bound to this row's index and order.
 * The cancel listener sends layoutType in its event along with the index and order id.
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

/**
 * Description  ： 订单条目Adapter
 */

public class OrderListAdapter extends BaseListAdapter<OrderItem> {
    /**
     * Stays zero unless the four-argument constructor sets it; CancelOrderClickListener reads it.
     */
    int layoutType;

    public OrderListAdapter(Context context, int layoutResId, List<OrderItem> listData) {
        super(context, layoutResId, listData);
    }

    //layoutType会随取消订单事件一起发出
    public OrderListAdapter(Context context, int layoutResId, List<OrderItem> listData,int layoutType) {
        super(context, layoutResId, listData);
        this.layoutType = layoutType;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        final OrderItem orderItem = getItem(i);

        if (view == null) {
            view = inflateItemView();
            holder =new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TextViewUtils.setTextSafely(holder.storeName, orderItem.getStore_name());
        TextViewUtils.setTextSafely(holder.orderState, orderItem.getState_desc());
        // Counts goods lines, not quantities: an order with 2 lines of 3 items each reads 共2件商品.
        TextViewUtils.setTextSafely(holder.goodsCount, "共" + orderItem.getExtend_order_goods().size() + "件商品");
        TextViewUtils.setTextSafely(holder.price, "合计：¥" + orderItem.getOrder_amount());
        TextViewUtils.setTextSafely(holder.priceFreight, "(含运费：¥" + orderItem.getShipping_fee() + ")");

        //填充各种button按钮的显示与隐藏
        if (!orderItem.getOrder_state().equals("")){
            //先把所有按钮全部隐藏，然后逐个再打开，这样代码要简洁一些
            holder.cancelButton.setVisibility(View.INVISIBLE);
            holder.logisticsButton.setVisibility(View.INVISIBLE);
            // Refund is GONE rather than INVISIBLE, so it frees its space when hidden, unlike the
            // other buttons.
            holder.refundButton.setVisibility(View.GONE);
            holder.receiptButton.setVisibility(View.INVISIBLE);
            holder.evaluateButton.setVisibility(View.INVISIBLE);
            // The state is parsed as an int, so a non-numeric value throws NumberFormatException
            // here. States other than 10, 20, 30 and 40 leave every button hidden.
            switch (Integer.valueOf(orderItem.getOrder_state())){
                case 10://待付款
                    holder.cancelButton.setVisibility(View.VISIBLE);break;
                case 20://（待发货，显示物流，申请退款）
                    holder.logisticsButton.setVisibility(View.VISIBLE);//物流
                    holder.refundButton.setVisibility(View.VISIBLE);break;//退款
                case 30://待收货，显示确认收货，物流，退款
                    holder.receiptButton.setVisibility(View.VISIBLE);//显示确认收货
                    holder.logisticsButton.setVisibility(View.VISIBLE);//物流
                    holder.refundButton.setVisibility(View.VISIBLE);//退款
                    break;
                case 40://已完成，显示物流，未评价时显示评价
                    holder.logisticsButton.setVisibility(View.VISIBLE);//物流
                    // Strings are compared by value. An evaluation_state other than 0, 1 or 2
                    // falls to default and leaves the evaluate button INVISIBLE from the reset
                    // above.
                    switch (orderItem.getEvaluation_state()){
                        case "0":
                            holder.evaluateButton.setVisibility(View.VISIBLE);break;
                        case "1":
                        case "2":
                            holder.evaluateButton.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
        //设置订单里面的商品信息简略列表adapter
        MyOrderGoodsAdapter goodsAdapter = new MyOrderGoodsAdapter(getContext(),
                R.layout.lv_my_order_goods_information_item, orderItem.getExtend_order_goods());
        holder.goodsList.setAdapter(goodsAdapter);

        //商品列表的点击监听器
        holder.goodsList.setOnItemClickListener(new OrderGoodsClickListener2(this, orderItem));
        //取消订单
        holder.cancelButton.setOnClickListener(new CancelOrderClickListener(this,i,orderItem));
        holder.logisticsButton.setOnClickListener(new LogisticsClickListener(this,orderItem));
        holder.refundButton.setOnClickListener(new RefundClickListener(this,i));
        holder.receiptButton.setOnClickListener(new ConfirmReceiptClickListener(this, i,orderItem));
        holder.evaluateButton.setOnClickListener(new EvaluationClickListener(this,orderItem));
        return view;
    }

    static class ViewHolder {
        TextView storeName;
        MyListView goodsList;
        TextView goodsCount;
        TextView price;
        TextView priceFreight;
        TextView orderState;
        TextView cancelButton;
        TextView logisticsButton;
        TextView refundButton;
        TextView receiptButton;
        TextView evaluateButton;
        LinearLayout storeLayout;

        public ViewHolder(View view) {
            storeName = (TextView)view.findViewById(R.id.tv_store_name);
            goodsList = (MyListView)view.findViewById(R.id.lv_good_information);
            goodsCount = (TextView)view.findViewById(R.id.tv_goods_count);
            price = (TextView)view.findViewById(R.id.tv_price);
            priceFreight = (TextView)view.findViewById(R.id.tv_price_freight);
            orderState = (TextView)view.findViewById(R.id.tv_order_state);
            cancelButton = (TextView) view.findViewById(R.id.tv_cancel_order);
            logisticsButton = (TextView) view.findViewById(R.id.tv_view_logistics);
            refundButton = (TextView) view.findViewById(R.id.tv_apply_refund);
            receiptButton = (TextView) view.findViewById(R.id.tv_confirm_receipt);
            evaluateButton = (TextView) view.findViewById(R.id.tv_stay_eva);
            storeLayout =(LinearLayout)view.findViewById(R.id.ll_store);
        }
    }
}
