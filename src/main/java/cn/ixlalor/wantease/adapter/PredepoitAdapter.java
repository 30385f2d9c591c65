/*
 * Lists deposit log entries, showing each entry's description, add time and available amount in a
 * recycled row. New rows come from the base adapter's inflateItemView and keep their holder in the
 * view tag, so the findViewById lookups run once per row and not on every bind.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.MyPredepoit;
import cn.ixlalor.wantease.utils.TextViewUtils;

import java.util.List;

public class PredepoitAdapter extends BaseListAdapter<MyPredepoit> {
    public PredepoitAdapter(Context context, int resId, List<MyPredepoit> objects) {
        super(context, resId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyPredepoit item = getItem(position);
        PredepositViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflateItemView();
            viewHolder = new PredepositViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PredepositViewHolder) convertView.getTag();
        }

        // The description goes into the view named for the order number, and the available amount
        // goes into the price view.
        TextViewUtils.setTextSafely(viewHolder.orderNumView, item.getLg_desc());
        TextViewUtils.setTextSafely(viewHolder.timeView, item.getLg_add_time());
        TextViewUtils.setTextSafely(viewHolder.priceView, item.getLg_av_amount());
        return convertView;
    }

    /**
     * Holds a row's text views, looked up once when the row is inflated; getView fills three of
     * them on every bind.
     */
    static class PredepositViewHolder {
        TextView orderNumView;
        TextView timeView;
        TextView predepositView;
        TextView priceView;

        public PredepositViewHolder(View view) {
            orderNumView = (TextView) view.findViewById(R.id.tv_order_num);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            predepositView = (TextView) view.findViewById(R.id.tv_predepoit);
            priceView = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
