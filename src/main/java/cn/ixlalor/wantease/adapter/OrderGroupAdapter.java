/*
 * Fills a list of order groups, each row holding a nested MyListView of the group's orders through
 * OrderListAdapter and an OK button. The button's visibility follows the group's first order whose
 * state is not "0": state "10" shows it and any other state hides it; if every order is "0" it is
 * hidden. The button gets an OrderPayClickListener for the group.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.OrderGroup;
import cn.ixlalor.wantease.entity.OrderItem;
import cn.ixlalor.wantease.weiget.MyListView;

import java.util.List;

public class OrderGroupAdapter extends BaseListAdapter<OrderGroup> {
    public OrderGroupAdapter(Context context, int layoutId, List<OrderGroup> items) {
        super(context, layoutId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGroup item = getItem(position);
        OrderGroupHolder holder;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new OrderGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderGroupHolder) convertView.getTag();
        }
        // The group's own position is handed to the inner adapter along with its orders.
        OrderListAdapter adapter = new OrderListAdapter(getContext(), R.layout.lv_all_order_store_item, item.getOrder_list(), position);
        holder.orderList.setAdapter(adapter);

        // For example, states "0","10","20": the first is skipped, "10" shows the button and the
        // loop stops. With "0","0" the button is hidden only when the last element is reached. An
        // empty list runs no iteration and leaves the visibility unchanged.
        for (OrderItem o : item.getOrder_list()) {
            if (o.getOrder_state().equals("0")) {
                // An identity check against the last element, so the hide happens only once the
                // loop has found nothing but "0".
                if (o == item.getOrder_list().get(item.getOrder_list().size() - 1)) {
                    holder.okButton.setVisibility(View.GONE);
                }
            } else {
                if (o.getOrder_state().equals("10")) {
                    holder.okButton.setVisibility(View.VISIBLE);
                } else {
                    holder.okButton.setVisibility(View.GONE);
                }
                break;
            }
        }
        holder.okButton.setOnClickListener(new OrderPayClickListener(this, item));
        return convertView;
    }

    static class OrderGroupHolder {
        MyListView orderList;
        TextView okButton;

        public OrderGroupHolder(View view) {
            orderList = (MyListView) view.findViewById(R.id.lv_order);
            okButton = (TextView) view.findViewById(R.id.tv_ok);
        }

    }
}
