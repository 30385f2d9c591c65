/*
 * ListAdapter over DemoItem lists that can replace all of its items or append more.
 */
package cn.ixlalor.wantease.b;

import android.widget.ListAdapter;

import cn.ixlalor.wantease.entity.DemoItem;

import java.util.List;

public interface ItemListAdapter extends ListAdapter {
    void setItems(List<DemoItem> items);

    void addItems(List<DemoItem> items);
}
