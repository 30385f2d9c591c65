/*
 * Renders the cart as store rows, each holding a swipe-to-delete list of that store's goods built
 * by CarGoodsAdapter. The adapter also serves as the goods adapters' check listener.
 * onCheckChanged records a goods' chosen state, recomputes whether the whole store is chosen and
 * announces both on EventBus. Store checkbox clicks go through CartStoreCheckListener, and swipe
 * deletions go through SwipeDeleteItemListener.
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

import com.baoyz.swipemenulistview.SwipeMenuListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CartStoreAdapter extends BaseListAdapter<CarStores> implements CarGoodsAdapter.OnCheckListener {

    public CartStoreAdapter(Context context, int layoutResId, List<CarStores> data) {
        super(context, layoutResId, data);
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

        // A new menu creator, goods adapter and menu listener are built on every bind. The nested
        // list therefore always reflects this store and position, even on a recycled row.
        SwipeDeleteMenuCreator creator = new SwipeDeleteMenuCreator(this);
        holder.goodsList.setMenuCreator(creator);
        final CarGoodsAdapter goodsAdapter = new CarGoodsAdapter(getContext(), R.layout.lv_shopping_car_goods_item, store.getGoods(), position, this);
        holder.goodsList.setAdapter(goodsAdapter);
        // Closes any swipe menu left open from the item this recycled row showed before.
        holder.goodsList.smoothCloseMenu();
        holder.goodsList.setOnMenuItemClickListener(new SwipeDeleteItemListener(this, position, store));

        holder.checkBox.setOnClickListener(new CartStoreCheckListener(this, store, position, goodsAdapter));
        return convertView;
    }

    @Override
    public void onCheckChanged(int position, int goodsPosition, boolean isChecked) {
        getItem(position).getGoods().get(goodsPosition).setChoose(isChecked);
        // The store counts as chosen only when every goods is chosen. With [chosen, unchosen], the
        // loop stops at the second item and sets the store false. With [chosen, chosen], it
        // reaches the last item by identity and sets the store true.
        for (CarGoods good : getItem(position).getGoods()) {
            if (!good.isChoose()) {
                getItem(position).setChoose(false);
                break;
            }
            if (good == getItem(position).getGoods().get(getItem(position).getGoods().size() - 1)) {
                getItem(position).setChoose(true);
            }
        }
        CarGoods choosedGoods = getItem(position).getGoods().get(goodsPosition);
        // Posts the changed goods with its cart id, then the store's resulting state, then redraws
        // so the store checkbox matches.
        EventBus.getDefault().post(new Event.ChooseGoodsPrice(getItem(position).getGoods().get(goodsPosition), getItem(position).getGoods().get(goodsPosition).getCart_id()));
        EventBus.getDefault().post(new Event.ChooseAll(position, getItem(position).isChoose()));
        notifyDataSetChanged();
    }

    static class ViewHolder {
        CheckBox checkBox;
        TextView storeName;
        SwipeMenuListView goodsList;

        public ViewHolder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.cb_store_name);
            storeName = (TextView) view.findViewById(R.id.tv_store_name);
            goodsList = (SwipeMenuListView) view.findViewById(R.id.lv_car_goods);
        }
    }
}
