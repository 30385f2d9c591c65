/*
 * Builds the swipe menu for each goods row in CartStoreAdapter's nested lists. It holds a single
 * delete item, at position 0, which SwipeDeleteItemListener handles.
 */
package cn.ixlalor.wantease.adapter;

import cn.ixlalor.wantease.R;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class SwipeDeleteMenuCreator implements SwipeMenuCreator {
    final CartStoreAdapter store;
    SwipeDeleteMenuCreator(CartStoreAdapter store) {
        this.store = store;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(store.getContext());
        // The background is a color resource and the title color is opaque white in ARGB. Width
        // and title size are plain numbers passed to the library.
        deleteItem.setBackground(R.color.color_343a49);
        deleteItem.setWidth(90);
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(14);
        deleteItem.setTitleColor(0xFFFFFFFF);
        menu.addMenuItem(deleteItem);
    }
}
