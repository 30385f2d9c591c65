/*
 * Store-level adapter for the newer cart screen. Each store row shows its name, a checkbox and a
 * MyListView of goods built by CartGoodsNewAdapter. The adapter listens for goods checkbox
 * changes, keeps the store's chosen flag equal to "all goods chosen" and announces changes on
 * EventBus. editMode is handed to each goods adapter when the row is bound.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.CarStores;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.MyListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CartStoreNewAdapter extends BaseListAdapter<CarStores> implements CartGoodsNewAdapter.CartGoodsChangeListener {
    /**
     * Copied into every goods adapter created in getView. setEditMode only stores it, so rows
     * change when the list is bound again.
     */
    private  boolean editMode  = false;

    public CartStoreNewAdapter(Context context, int layoutResId, List<CarStores> data) {
        super(context, layoutResId, data);
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final CarStores store = getItem(position);
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TextViewUtils.setTextSafely(holder.storeName, store.getStore_name());
        holder.checkBox.setChecked(store.isChoose());
        // A new goods adapter is built on each bind, carrying this store's position, this adapter
        // as its change listener and the current editMode.
        final CartGoodsNewAdapter goodsAdapter = new CartGoodsNewAdapter(getContext(), R.layout.lv_shopping_car_goods_new_item, store.getGoods(), position, this,this.editMode);
        holder.goodsList.setAdapter(goodsAdapter);
        holder.checkBox.setOnClickListener(new CartStoreNewCheckListener(this, store, position, goodsAdapter));
        return convertView;
    }

    @Override
    public void onChooseChanged(int storePosition, int goodsPosition, boolean isChoose) {
        getItem(storePosition).getGoods().get(goodsPosition).setChoose(isChoose);
        for (CarGoods good : getItem(storePosition).getGoods()) {
            if (!good.isChoose()) {
                getItem(storePosition).setChoose(false);
                break;
            }
            if (good == getItem(storePosition).getGoods().get(getItem(storePosition).getGoods().size() - 1)) {
                getItem(storePosition).setChoose(true);
            }
        }
        CarGoods choosedGoods = getItem(storePosition).getGoods().get(goodsPosition);
        // Posts the goods with its cart id, then the store index and state. It then redraws, which
        // rebuilds the store checkbox and the nested goods adapters.
        EventBus.getDefault().post(new Event.ChooseGoodsPrice(getItem(storePosition).getGoods().get(goodsPosition), getItem(storePosition).getGoods().get(goodsPosition).getCart_id()));
        EventBus.getDefault().post(new Event.ChooseAll(storePosition, getItem(storePosition).isChoose()));
        notifyDataSetChanged();
    }


    static class ViewHolder {
        CheckBox checkBox;
        TextView storeName;
        MyListView goodsList;

        public ViewHolder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.cb_store_name);
            storeName = (TextView) view.findViewById(R.id.tv_store_name);
            goodsList = (MyListView) view.findViewById(R.id.lv_car_goods);
        }
    }
}
