/*
 * Binds product reviews to list rows: the reviewer's avatar, name, text and time, plus a grid of
 * the review's pictures. getView recycles rows through a GoodsEvaluateHolder kept in the view tag.
 * It copies the review's picture URLs into a list and hands them to a new ImageListAdapter on the
 * nested MyGridView. Taps on grid items go to GoodsEvaluateItemClickListener.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.GoodsEvaluate;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.MyGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateAdapter extends BaseListAdapter<GoodsEvaluate> {
    /**
     * 商品评价列表
     */
    public GoodsEvaluateAdapter(Context context, int layoutId, List<GoodsEvaluate> items) {
        super(context, layoutId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GoodsEvaluate item = getItem(position);
        GoodsEvaluateHolder holder;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new GoodsEvaluateHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (GoodsEvaluateHolder) convertView.getTag();

        FrescoImageLoader.displayDefault(holder.avatar, item.getGeval_avatar());

        TextViewUtils.setTextSafely(holder.nameText, item.getGeval_frommembername());
        TextViewUtils.setTextSafely(holder.contentText, item.getGeval_content());
        TextViewUtils.setTextSafely(holder.timeText, item.getGeval_addtime());

        // The array from getGeval_image is copied element by element into the List that
        // ImageListAdapter takes. An empty array gives an empty grid. getGeval_image is called
        // again on each loop pass.
        List<String> uris = new ArrayList<>();
        for (int i = 0; i < item.getGeval_image().length; i++)
            uris.add(item.getGeval_image()[i]);

        // A new picture adapter is built on every bind, so a recycled row never shows the previous
        // review's pictures.
        ImageListAdapter adapter = new ImageListAdapter(getContext(),
                R.layout.gv_eva_pic_item, uris);
        holder.imageGrid.setAdapter(adapter);

        // The grid's click listener is replaced on each bind along with its adapter.
        holder.imageGrid.setOnItemClickListener(new GoodsEvaluateItemClickListener(this));
        return convertView;
    }

    static class GoodsEvaluateHolder {
        SimpleDraweeView avatar;
        TextView nameText;
        TextView contentText;
        TextView timeText;
        MyGridView imageGrid;

        public GoodsEvaluateHolder(View view) {
            avatar = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar_pic);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            contentText = (TextView) view.findViewById(R.id.tv_eva_content);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            imageGrid = (MyGridView) view.findViewById(R.id.gv_pic);
        }
    }
}
