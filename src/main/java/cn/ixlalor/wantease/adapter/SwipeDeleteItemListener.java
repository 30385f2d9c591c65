/*
 * Swipe menu click handler for one store row of CartStoreAdapter. It turns a delete click into a
 * DelCarGoods event and removes nothing here.
 */
package cn.ixlalor.wantease.adapter;

import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.CarStores;
import cn.ixlalor.wantease.entity.Event;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import de.greenrobot.event.EventBus;

class SwipeDeleteItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final CartStoreAdapter adapter;
    final int position;
    final CarStores stores;

    SwipeDeleteItemListener(CartStoreAdapter adapter, int position, CarStores store) {
        this.adapter = adapter;
        this.position = position;
        this.stores = store;
    }

    @Override
    public boolean onMenuItemClick(int i, SwipeMenu menu, int index) {
        // i is the goods row in this store's list, and index is the menu item. Index 0 is the
        // single delete item that SwipeDeleteMenuCreator adds.
        switch (index) {
            case 0:
                // The event carries the store position, the goods row and that goods' cart id.
                EventBus.getDefault().post(new Event.DelCarGoods(this.position, i, stores.getGoods().get(i).getCart_id()));
                break;
        }
        // Returning false lets the library close the menu after the click.
        return false;
    }
}
