package cn.ixlalor.wantease.weiget.cursorgridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.b.ItemListAdapter;
import cn.ixlalor.wantease.entity.DemoItem;

import java.util.List;

/**
 * Item adapter of the asymmetric goods grid: one cell per item, showing the item's position.
 */
public class CursorGridAdapter extends ArrayAdapter<DemoItem> implements ItemListAdapter {

    private final LayoutInflater inflater;

    public CursorGridAdapter(Context context, List<DemoItem> items) {
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.lv_happy_goods_item, parent, false);
        TextView positionView = (TextView) view.findViewById(R.id.tv_item_position);
        positionView.setText(String.valueOf(getItem(position).getPosition()));
        return view;
    }

    @Override
    public void setItems(List<DemoItem> items) {
        clear();
        addAll(items);
    }

    @Override
    public void addItems(List<DemoItem> items) {
        addAll(items);
    }
}
