/*
 * Lists GoodsClassL entries by name, colouring chosen ones teal and the rest grey. Each row's
 * TextView is kept in a holder stored in the view's tag, so recycled rows skip the lookup.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.b.IntegerCallback;
import cn.ixlalor.wantease.entity.GoodsClassL;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.MyGridView;

import java.util.List;

public class GoodsClassAdapter2 extends BaseListAdapter<GoodsClassL> {
    private MyGridView gridView;
    private IntegerCallback selector = null;

    public GoodsClassAdapter2(Context context, int resource, List<GoodsClassL> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsClassL goodsClassL = getItem(position);
        GoodsClassViewHolder holder;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new GoodsClassViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsClassViewHolder) convertView.getTag();
        }
        TextViewUtils.setTextSafely(holder.className, goodsClassL.getGc_name());

        // isChoose is read on every bind and both colours are set explicitly, because a recycled
        // row may still show the colour of a previously chosen class. A changed choice only
        // appears once the list rebinds its rows.
        if (goodsClassL.isChoose()) {
            holder.className.setTextColor(getContext().getResources().getColor(R.color.color_14ceb6));
        } else {
            holder.className.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
        return convertView;
    }



    /**
     * Holds the single class-name TextView, found once per inflated row.
     */
    static class GoodsClassViewHolder {
        TextView className;

        public GoodsClassViewHolder(View itemView) {
            className = (TextView) itemView.findViewById(R.id.tv_class_name);

        }
    }

}
