/*
 * Shows search history strings in a list. Tapping a row goes through HomeSearchItemClickListener,
 * which reads this adapter's context and getHistoryItem to fill the search activity's input and
 * run the search. refresh either appends to the backing list or replaces its contents, then
 * redraws.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import java.util.List;

/**
 * 搜索首页历史记录
 */
public class HomeSearchHistoryAdapter extends BaseAdapter {

    List<String>    items;
    LayoutInflater inflater;
    int            layoutResId;
    /**
     * Package-private so HomeSearchItemClickListener can cast it to HomeSearchActivity. The
     * adapter must be created with that activity.
     */
    Context        context;

    @Override
    public Object getItem(int position) {
        return getHistoryItem(position);
    }

    public HomeSearchHistoryAdapter(Context context, int layoutResId, List<String> list) {

        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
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

        String item = getHistoryItem(position);

        HomeSearchHistoryHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
            holder = new HomeSearchHistoryHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_history);
            convertView.setTag(holder);
        } else {
            holder = (HomeSearchHistoryHolder) convertView.getTag();
        }

        // String.valueOf turns a null entry into the text "null" instead of failing.
        holder.textView.setText(String.valueOf(item));

        // The listener is rebuilt on each bind so it carries the position this view currently
        // shows.
        convertView.setOnClickListener(new HomeSearchItemClickListener(this, position));

        return convertView;
    }

    public class HomeSearchHistoryHolder {
        TextView textView;
    }

    /**
     * Clears first when isClear is set, then appends, in both cases changing the caller's list.
     * Example: with items [a, b], refresh([c], false) gives [a, b, c], and refresh([c], true)
     * gives [c].
     */
    public void refresh(List<String> list, boolean isClear) {
        if (isClear) {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }
}
