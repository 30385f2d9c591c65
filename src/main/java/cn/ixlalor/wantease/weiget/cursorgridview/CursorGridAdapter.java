/*
 * Adapts a list of DemoItem to grid cells: each cell shows its item's HappyTop goods picture
 * through Fresco, plus the name and the price prefixed with "¥". setItems replaces the list and
 * addItems appends to it, both through ArrayAdapter's own list methods.
 */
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
import cn.ixlalor.wantease.entity.HappyTop;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Item adapter of the asymmetric goods grid: one cell per item, showing its goods' picture, name and
 * price.
 */
public class CursorGridAdapter extends ArrayAdapter<DemoItem> implements ItemListAdapter {

    private final LayoutInflater inflater;

    public CursorGridAdapter(Context context, List<DemoItem> items) {
        // Resource 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default view.
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is, so all cells must share lv_happy_goods_item and
        // its ids.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.lv_happy_goods_item, parent, false);
        HappyTop goods = getItem(position).getGoods();
        FrescoImageLoader.displayImage((SimpleDraweeView) view.findViewById(R.id.sdv_pic), goods.getGoods_image());
        TextViewUtils.setTextSafely((TextView) view.findViewById(R.id.tv_name), goods.getGoods_name());
        TextViewUtils.setTextSafely((TextView) view.findViewById(R.id.tv_price), "¥" + goods.getGoods_price());
        return view;
    }

    @Override
    public void setItems(List<DemoItem> items) {
        // Clearing first keeps the old items from staying ahead of the new ones.
        clear();
        addAll(items);
    }

    @Override
    public void addItems(List<DemoItem> items) {
        addAll(items);
    }
}
