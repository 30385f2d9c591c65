/*
 * Backs a list or grid of goods search results, each cell showing a picture, name and price.
 * getView inflates rv_searchgoods_item only when no recycled view is given and keeps the lookups
 * in a holder stored in the view tag. It resizes the picture before Fresco loads it stretched with
 * FIT_XY, then attaches a new SearchGoodsClickListener bound to the current position, so a tap
 * opens that item's detail screen.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.SearchGoodsList;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SearchGoodsAdapter extends BaseAdapter {

    /**
     * Package-visible so SearchGoodsClickListener can read the goods id for a tapped position.
     */
    List<SearchGoodsList> goodsList;
    /**
     * Used both to size pictures and as the context that starts the detail activity.
     */
    Activity activity;
    private LayoutInflater inflater;

    public SearchGoodsAdapter(Activity context, List<SearchGoodsList> goodsList) {
        inflater = LayoutInflater.from(context);
        this.goodsList = goodsList;
        this.activity = context;
    }


    @Override
    public int getCount() {
        return goodsList.size();    //返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        return getGoods(position);
    }

    public SearchGoodsList getGoods(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchGoodsViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rv_searchgoods_item, parent, false);
            holder = new SearchGoodsViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchGoodsViewHolder) convertView.getTag();
        }

        SearchGoodsList searchGoodsList = getGoods(position);
        ViewGroup.LayoutParams params = holder.picView.getLayoutParams();
        // Params are resized through ScreenLayoutUtils and set back; the image is loaded
        // afterwards on the resized view.
        ScreenLayoutUtils.sizeWidthMinus20dpHalfSquare(activity, params);
        holder.picView.setLayoutParams(params);
        FrescoImageLoader.displayWithScaleType(holder.picView, searchGoodsList.getGoods_image_url(), ScalingUtils.ScaleType.FIT_XY);
        holder.nameView.setText(searchGoodsList.getGoods_name());
        // The price gets a "¥" prefix, so a price of 59 shows as ¥59.
        holder.priceView.setText("¥" + searchGoodsList.getGoods_price());
        // A fresh listener on each call keeps a recycled cell from opening the item it showed
        // earlier.
        convertView.setOnClickListener(new SearchGoodsClickListener(this, position));
        return convertView;
    }


    public class SearchGoodsViewHolder {
        public SimpleDraweeView picView;
        TextView nameView;
        TextView priceView;

        public SearchGoodsViewHolder(View view) {
            picView = (SimpleDraweeView) view.findViewById(R.id.iv_new_p_item);
            nameView = (TextView) view.findViewById(R.id.tv_new_p_name_item);
            priceView = (TextView) view.findViewById(R.id.tv_new_p_price_item);
        }
    }


}
