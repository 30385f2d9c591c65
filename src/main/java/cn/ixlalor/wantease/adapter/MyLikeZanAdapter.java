/*
 * Fills a list with one row per date, each holding a nested grid of the posts liked that day. A
 * row shows the date text and, when the item has entries, binds a new LikeZanAdapter over them to
 * the row's MyGridView; the inner adapter builds the cells and their click handling.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.MyLikeZan;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.MyGridView;

import java.util.List;

public class MyLikeZanAdapter extends BaseListAdapter<MyLikeZan> {
    public MyLikeZanAdapter(Context context, int layoutId, List<MyLikeZan> items) {
        super(context, layoutId, items);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyLikeZan item=getItem(position);
        MyLikeZanHolder holder;
        if(convertView==null){
            convertView=inflateItemView();
            holder=new MyLikeZanHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(MyLikeZanHolder)convertView.getTag();
        }
        TextViewUtils.setTextSafely(holder.dateView,item.getData());
        // With a null or empty list the grid adapter is cleared, so a recycled row does not
        // show the previous date's items under the new date.
        if(item.getInfo()!=null&&item.getInfo().size()>0){
            // A new inner adapter is built on every bind over this item's own list, so the grid
            // always matches the row's date.
            LikeZanAdapter adapter=new LikeZanAdapter(getContext(), R.layout.gv_my_like_item,item.getInfo());
            holder.goodsGrid.setAdapter(adapter);
        }else {
            holder.goodsGrid.setAdapter(null);
        }

        return convertView;
    }
    static class MyLikeZanHolder {
        MyGridView goodsGrid;
        TextView dateView;
        public MyLikeZanHolder(View view) {
            dateView = (TextView) view.findViewById(R.id.tv_date);
            goodsGrid = (MyGridView) view.findViewById(R.id.gv_like_goods);
        }
    }
}
