/*
 * Renders the goods of one shopping cart group, each row with a choose checkbox, picture, current
 * and original price, name and quantity. selectedIndex identifies the group and is handed back
 * through OnCheckListener, together with the row position, whenever a checkbox is toggled. Each
 * getView call attaches new click listeners bound to the current item and position, so a recycled
 * row never acts on the item it showed before.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CarGoodsAdapter extends BaseListAdapter<CarGoods> {

    /**
     * Group index passed as categoryPos in every onCheckChanged call made from
     * CarGoodsCheckClickListener.
     */
    int selectedIndex;
    /**
     * Receives checkbox changes and is read directly by CarGoodsCheckClickListener.
     */
    OnCheckListener checkListener;


    public CarGoodsAdapter(Context context, int resource, List<CarGoods> objects, int
            selectedIndex, OnCheckListener checkListener) {
        super(context, resource, objects);
        this.selectedIndex = selectedIndex;
        this.checkListener = checkListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CarGoods data = getItem(position);
        CarGoodsViewHolder holder = null;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new CarGoodsViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CarGoodsViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams params = holder.picView.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv5Square((Activity) getContext(), params);
        holder.picView.setLayoutParams(params);
        // The image is loaded when the picture has no tag, or when its tag differs from this
        // item's image URL; a tag equal to the URL skips the reload.
        if (holder.picView.getTag() == null) {
            FrescoImageLoader.displayImage(holder.picView, data.getGoods_image_url());
        } else {
            if (!holder.picView.getTag().equals(data.getGoods_image_url())) {
                FrescoImageLoader.displayImage(holder.picView, data.getGoods_image_url());
            }
        }
        TextViewUtils.setTextSafely(holder.priceView, "¥" + data.getGoods_promotion_price());
        // Example: a market price of 99 is shown as 原价：¥99 beside the promotion price.
        TextViewUtils.setTextSafely(holder.oldPriceView, "原价：¥" +
                data.getGoods_marketprice());
        TextViewUtils.setTextSafely(holder.nameView, data.getGoods_name());
        TextViewUtils.setTextSafely(holder.numView, data.getGoods_num());
        // The checkbox is set from the model before its listener is attached, and the click
        // listener flips the model value itself.
        holder.chooseBox.setChecked(data.isChoose());
        holder.chooseBox.setOnClickListener(new CarGoodsCheckClickListener(this, data, position));
        holder.reduceView.setOnClickListener(new CartReduceListener(this, data, position, holder));
        holder.plusView.setOnClickListener(new CartPlusListener(this, data, position, holder));
        holder.picView.setOnClickListener(new CartDetailListener(this, data));
        return convertView;
    }

    static class CarGoodsViewHolder {
        CheckBox chooseBox;
        SimpleDraweeView picView;
        TextView nameView;
        TextView priceView;
        TextView oldPriceView;
        TextView numView;
        TextView reduceView;
        TextView plusView;
        RelativeLayout detailLayout;

        public CarGoodsViewHolder(View root) {
            chooseBox = (CheckBox) root.findViewById(R.id.cb_goods_choose);
            picView = (SimpleDraweeView) root.findViewById(R.id.sdv_pic);
            priceView = (TextView) root.findViewById(R.id.tv_price);
            oldPriceView = (TextView) root.findViewById(R.id.tv_old_price);
            nameView = (TextView) root.findViewById(R.id.tv_good_name);
            reduceView = (TextView) root.findViewById(R.id.tv_reduce);
            numView = (TextView) root.findViewById(R.id.tv_goods_num);
            plusView = (TextView) root.findViewById(R.id.tv_plus);
            detailLayout = (RelativeLayout) root.findViewById(R.id.rl_good_detail);
        }
    }

    /**
     * Callback for checkbox toggles: categoryPos is the adapter's selectedIndex, goodsPos is the
     * row position and goodsIsChecked is the item's new choose state.
     */
    interface OnCheckListener {
        void onCheckChanged(int categoryPos, int goodsPos, boolean goodsIsChecked);
    }
}
