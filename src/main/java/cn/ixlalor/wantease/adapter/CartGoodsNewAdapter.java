/*
 * Binds one store's goods into list rows for the newer cart screen. Each row is built from a
 * cached ViewHolder, filled from a CarGoods item, switched between its two layouts by editMode,
 * and given fresh click listeners. Checkbox clicks go back through CartGoodsChangeListener, while
 * quantity, spec and delete clicks are posted on EventBus. Every callback and event carries
 * storePosition, so the receiver knows which store's list the row belongs to.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public class CartGoodsNewAdapter extends BaseListAdapter<CarGoods> {
    /**
     * Index of the owning store in the outer store list. It is package-private because the row
     * listeners read it when they build their callbacks and events.
     */
    int storePosition;

    /**
     * Receives checkbox changes from CartGoodsCheckListener; CartStoreNewAdapter passes itself
     * here.
     */
    CartGoodsChangeListener listener;
    /**
     * When true, each row shows its edit layout; when false, it shows the normal layout.
     */
    private  boolean editMode  = false;

    public CartGoodsNewAdapter(Context context, int layoutResId, List<CarGoods> data, int storePosition, CartGoodsChangeListener listener, boolean editMode) {
        super(context, layoutResId, data);
        this.storePosition = storePosition;
        this.listener = listener;
        this.editMode = editMode;
    }

    public boolean getEditMode() {
        return editMode;
    }

    /**
     * Only stores the flag and redraws nothing. Rows already on screen keep their layout until
     * getView binds them again, for example after notifyDataSetChanged.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final CarGoods goods = getItem(position);
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams lp = holder.pic.getLayoutParams();
        // Sizes the picture as a square derived from the screen width. The context must be an
        // Activity, or this cast throws ClassCastException.
        ScreenLayoutUtils.sizeWidthDiv5Square((Activity) getContext(), lp);
        holder.pic.setLayoutParams(lp);
        // The image loads when the view has no tag or a tag other than this goods' URL. A recycled
        // view whose tag already equals the same URL is not reloaded.
        if (holder.pic.getTag() == null) {
            FrescoImageLoader.displayImage(holder.pic, goods.getGoods_image_url());
        } else {
            if (!holder.pic.getTag().equals(goods.getGoods_image_url())) {
                FrescoImageLoader.displayImage(holder.pic, goods.getGoods_image_url());
            }
        }

        // Each branch sets both layouts, because a recycled row may still carry the other mode's
        // visibility.
        if(this.editMode){
            holder.canEditLayout.setVisibility(View.GONE);
            holder.editViewLayout.setVisibility(View.VISIBLE);
        }else{
            holder.canEditLayout.setVisibility(View.VISIBLE);
            holder.editViewLayout.setVisibility(View.GONE);
        }

        TextViewUtils.setTextSafely(holder.price, "¥" + goods.getGoods_promotion_price());
        // setFlags replaces all paint flags, leaving exactly strike-through and anti-alias on the
        // original price.
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.oldPrice.getPaint().setAntiAlias(true);
        TextViewUtils.setTextSafely(holder.oldPrice, "原价：¥" + goods.getGoods_marketprice());
        TextViewUtils.setTextSafely(holder.goodsName, goods.getGoods_name());
        TextViewUtils.setTextSafely(holder.goodsNum, goods.getGoods_num());
        // goodsNum shows the bare count, and goodsNumShow prefixes it with X; a count of 2 shows
        // as X2.
        TextViewUtils.setTextSafely(holder.goodsNumShow, "X" + goods.getGoods_num());
        TextViewUtils.setTextSafely(holder.goodsSpec, "规格：" + goods.getGoods_spec());
        TextViewUtils.setTextSafely(holder.goodsSpecShow, "规格：" + goods.getGoods_spec());
        holder.checkBox.setChecked(goods.isChoose());
        // Listeners are created on every bind so each captures this row's goods and position. A
        // listener left on a recycled view would act on the previous item.
        holder.checkBox.setOnClickListener(new CartGoodsCheckListener(this, goods, position));
        holder.reduceLayout.setOnClickListener(new CartGoodsNewReduceListener(this, goods, position, holder));
        holder.plusLayout.setOnClickListener(new CartGoodsNewPlusListener(this, goods, position, holder));
        holder.pic.setOnClickListener(new CartGoodsNewDetailListener(this, goods));

        holder.goodsSpecShow.setOnClickListener(new CartGoodsSpecListener(this, goods));
        holder.deleteText.setOnClickListener(new CartGoodsDeleteListener(this, position, goods));
        return convertView;
    }

    /**
     * Called after a row's checkbox flips the goods' chosen flag, with the owning store index, the
     * row index and the new state.
     */
    interface CartGoodsChangeListener {
        public void onChooseChanged(int storePosition, int goodsPosition, boolean isChoose);
    }

    /**
     * Views looked up once per inflated row and stored in that row's tag.
     */
    static class ViewHolder {
        CheckBox checkBox;
        RelativeLayout canEditLayout;
        LinearLayout reduceLayout;
        LinearLayout plusLayout;
        RelativeLayout editViewLayout;
        SimpleDraweeView pic;
        TextView price;
        TextView oldPrice;
        TextView goodsName;
        TextView goodsSpec;
        TextView goodsNum;
        TextView goodsNumShow;
        TextView goodsSpecShow;
        TextView reduceText;
        TextView plusText;
        TextView deleteText;
        RelativeLayout detailLayout;

        public ViewHolder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.cb_goods_choose);
            pic = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            price = (TextView) view.findViewById(R.id.tv_price);
            oldPrice = (TextView) view.findViewById(R.id.tv_old_price);
            goodsName = (TextView) view.findViewById(R.id.tv_good_name);
            reduceText = (TextView) view.findViewById(R.id.tv_reduce);
            goodsNum = (TextView) view.findViewById(R.id.tv_goods_num);
            plusText = (TextView) view.findViewById(R.id.tv_plus);
            detailLayout = (RelativeLayout) view.findViewById(R.id.rl_good_detail);
            goodsNumShow = (TextView) view.findViewById(R.id.tv_goods_num_show);
            goodsSpec = (TextView) view.findViewById(R.id.tv_goods_spec);
            reduceLayout = (LinearLayout) view.findViewById(R.id.ll_reduce);
            plusLayout = (LinearLayout) view.findViewById(R.id.ll_plus);
            goodsSpecShow = (TextView) view.findViewById(R.id.tv_goods_spec_show);
            deleteText = (TextView) view.findViewById(R.id.tv_del);
            canEditLayout = (RelativeLayout) view.findViewById(R.id.rl_can_edit);
            editViewLayout = (RelativeLayout) view.findViewById(R.id.rl_edit_view);
        }
    }
}
