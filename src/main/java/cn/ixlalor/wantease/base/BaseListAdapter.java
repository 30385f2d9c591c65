/*
 * Abstract base for list adapters that hold a list of items and one item layout, leaving getView
 * to subclasses, which call inflateItemView for new rows.
 */
package cn.ixlalor.wantease.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<T> items;
    private int layoutRes;   // 每个item的资源文件

    public BaseListAdapter(Context context, int layoutRes, List<T> items) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Inflates with no parent, so the layout root's own layout parameters are not applied.
     */
    protected View inflateItemView() {
        return inflater.inflate(layoutRes, null);
    }
}
