/*
 * Shows keyword history rows, each with a text and a delete area. Tapping the row goes through
 * SearchHistoryItemClickListener, which opens a search screen chosen by mode. Tapping the delete
 * area goes through RefreshSearchClickListener, which posts the row's position as an event. Both
 * listeners are rebuilt on each bind, so they match the row's current content.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;

import java.util.List;

/**
 * 历史记录
 */
public class SearchHistoryAdapter extends BaseAdapter {

    List<String>    items;
    LayoutInflater inflater;
    Activity       activity;
    /**
     * Read by SearchHistoryItemClickListener: 0 opens the goods search, 1 opens the designer brand
     * screen, and other values make row taps do nothing.
     */
    int mode;


    @Override
    public Object getItem(int position) {
        return getHistoryItem(position);
    }

    public SearchHistoryAdapter(Activity activity, List<String> list, int mode) {

        this.activity = activity;
        this.items = list;
        this.inflater = LayoutInflater.from(activity);
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getHistoryItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SearchHistoryHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the layout's root layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.lv_new_history_item, null);
            holder = new SearchHistoryHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_history);
            holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.ll_delete);
            convertView.setTag(holder);
        } else {
            holder = (SearchHistoryHolder) convertView.getTag();
        }

        // Captured so the row's click listener searches for the keyword shown at bind time.
        final String keyword = getHistoryItem(position);

        TextViewUtils.setTextSafely(holder.textView, keyword);

        // The delete listener carries the position, while the row listener below carries the
        // keyword text.
        holder.deleteLayout.setOnClickListener(new RefreshSearchClickListener(this, position));

        convertView.setOnClickListener(new SearchHistoryItemClickListener(this, keyword));

        return convertView;
    }


    class SearchHistoryHolder {
        TextView   textView;
        LinearLayout deleteLayout;
    }
}
